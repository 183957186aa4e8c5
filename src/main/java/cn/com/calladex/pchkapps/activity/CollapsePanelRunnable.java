/*
 * Collapses MapActivity's sliding-up panel when run; as a Runnable it can be posted to run later
 * instead of being called directly.
 */
package cn.com.calladex.pchkapps.activity;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class CollapsePanelRunnable implements Runnable {
    final MapActivity activity;

    CollapsePanelRunnable(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void run() {
        this.activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}
