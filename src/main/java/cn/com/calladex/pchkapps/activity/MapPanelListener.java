/*
 * Logs each state change of the map's sliding panel at warning level and does nothing else. Slide
 * progress is ignored, so nothing on the map screen reacts to the panel moving.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

import app.util.Logger;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class MapPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    final MapActivity activity;

    MapPanelListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelCollapsed(View panel) {
        Logger.warning("onPanelCollapsed");
    }

    @Override
    public void onPanelExpanded(View panel) {
        Logger.warning("onPanelExpanded");
    }

    @Override
    public void onPanelAnchored(View panel) {
        Logger.warning("onPanelAnchored");
    }

    @Override
    public void onPanelHidden(View panel) {
        Logger.warning("onPanelHidden");
    }
}
