/*
 * Toggles the map screen's filter panel on tap, which is the same call MapToggleClickListener
 * makes.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class MapRefreshClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapRefreshClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFilterPanel();
    }
}
