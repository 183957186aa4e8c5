/*
 * Receives the sliding panel's state callbacks for MainActivity and writes each state change to
 * the warning log under the callback's name, besides updating the menu icon.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

import app.util.Logger;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Keeps the menu icon in step when the panel moves by dragging rather than through
 * MainNavigationClickListener.
 */
class MainPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    final MainActivity activity;

    MainPanelSlideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelHidden(View panel) {
        Logger.warning("onPanelHidden");
        // Hidden and collapsed show X and anchored shows the burger, matching
        // MainNavigationClickListener. Expanded and slide events leave the icon unchanged.
        this.activity.materialMenu.animateIconState(MaterialMenuDrawable.IconState.X);
    }

    @Override
    public void onPanelAnchored(View view) {
        Logger.warning("onPanelAnchored");
        this.activity.materialMenu.animateIconState(MaterialMenuDrawable.IconState.BURGER);
    }

    /**
     * Called repeatedly during a drag and left empty, so the icon changes only when the panel
     * settles in a state.
     */
    @Override
    public void onPanelSlide(View view, float slideOffset) {

    }

    @Override
    public void onPanelCollapsed(View view) {
        Logger.warning("onPanelCollapsed");
        this.activity.materialMenu.animateIconState(MaterialMenuDrawable.IconState.X);

    }

    @Override
    public void onPanelExpanded(View view) {
        Logger.warning("onPanelExpanded");

    }
}
