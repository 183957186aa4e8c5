/*
 * Forwards a filter-button tap to MapActivity.toggleFilterPanel; this listener holds no state
 * beyond the activity reference.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * This button toggles the filter panel, the same as the refresh and toggle buttons.
 */
class MapFilterButtonClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapFilterButtonClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFilterPanel();
    }
}
