/*
 * Posted with a 500 ms delay by MainActivity.selectMenu. It hides the logo, then returns the
 * sliding panel to the same anchored position that init sets.
 */
package cn.com.calladex.pchkapps.activity;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelAnchorRunnable implements Runnable
{
    final MainActivity activity;

    PanelAnchorRunnable(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.hideLogo();
        activity.slidingLayout.setAnchorPoint(0.89f);
        activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }
}
