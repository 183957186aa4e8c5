/*
 * Runnable that works on MainActivity's slidingLayout; setAnchorPoint comes before setPanelState
 * so that the ANCHORED state takes the new anchor.
 */
package cn.com.calladex.pchkapps.activity;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Hides the logo and anchors the sliding panel at 0.89, the same anchor used when the current menu
 * entry is tapped again.
 */
class BackStackPopRunnable implements Runnable {
    final MainActivity mainActivity;
    BackStackPopRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    public void run() {
        mainActivity.hideLogo();
        mainActivity.slidingLayout.setAnchorPoint(0.89f);
        mainActivity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }
}
