package cn.com.calladex.pchkapps.activity;

import android.view.View;

import app.util.Logger;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Keeps the menu icon in step when the panel moves by dragging rather than through
 * PanelToggleListener.
 */
class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {
    final MainActivity activity;

    PanelStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View panel) {
        Logger.warning("onPanelHidden");
        // Hidden and collapsed show X and anchored shows the burger, matching PanelToggleListener.
        // Expanded and slide events leave the icon unchanged.
        this.activity.materialMenu.a(MaterialMenuDrawable.IconState.X);
    }

    @Override
    public void b(View view) {
        Logger.warning("onPanelAnchored");
        this.activity.materialMenu.a(MaterialMenuDrawable.IconState.BURGER);
    }

    @Override
    public void a(View view, float v) {

    }

    @Override
    public void c(View view) {
        Logger.warning("onPanelCollapsed");
        this.activity.materialMenu.a(MaterialMenuDrawable.IconState.X);

    }

    @Override
    public void d(View view) {
        Logger.warning("onPanelExpanded");

    }
}
