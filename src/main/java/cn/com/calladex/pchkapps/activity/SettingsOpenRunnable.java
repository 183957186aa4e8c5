/*
 * Runnable that moves MainActivity's sliding panel to a partly open position with the logo hidden.
 */
package cn.com.calladex.pchkapps.activity;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Hides the logo and anchors the sliding panel. The anchor point is a fraction from 0 to 1.
 */
class SettingsOpenRunnable implements Runnable {

    final MainActivity activity;

    SettingsOpenRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.hideLogo();
        // The anchor is set before the ANCHORED state is requested, so the panel opens to 0.89 of
        // its range rather than an earlier anchor.
        activity.slidingLayout.setAnchorPoint(0.89f);
        activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }
}
