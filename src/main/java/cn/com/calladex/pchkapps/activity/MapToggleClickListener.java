/*
 * Toggles the map screen's filter panel on tap, which is the same call MapRefreshClickListener
 * makes.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class MapToggleClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapToggleClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFilterPanel();
    }
}
