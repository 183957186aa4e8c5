/*
 * Navigation button handler that reads the panel's current state and switches to the opposite one.
 * Each branch also sets the logo and the menu icon, and MainPanelSlideListener updates that icon
 * too.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Toggles the sliding panel between hidden and anchored, keeping the menu icon in step.
 */
class MainNavigationClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainNavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
            // The panel is hidden now, so it opens to the anchor, shows the burger icon and hides
            // the logo.
            this.activity.materialMenu.animateIconState(MaterialMenuDrawable.IconState.BURGER);
            // The anchor point is set before the state change, so the new state uses it.
            this.activity.slidingLayout.setAnchorPoint(0.89f);
            this.activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            this.activity.hideLogo();
        } else {
            this.activity.materialMenu.animateIconState(MaterialMenuDrawable.IconState.X);
            // Every state other than HIDDEN, including expanded and collapsed, lands here and
            // hides the panel with anchor 1.
            this.activity.slidingLayout.setAnchorPoint(1f);
            this.activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            this.activity.showLogo();

        }
    }
}
