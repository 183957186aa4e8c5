/*
 * Click handler that flips the LPG filter on the shared MapActivity on each tap.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toggles the LPG filter. The flag, button and label stay in step, then the service count is
 * recomputed.
 */
class MapLpgToggleListener implements View.OnClickListener {
    final MapActivity activity;
    MapLpgToggleListener(MapActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The new state is the inverse of the button's selection, so an unselected button turns
        // the filter on.
        Boolean on = activity.lpgButton.isSelected() ? false : true;
        activity.lpgFilter = on;
        activity.lpgButton.setSelected(on);
        activity.lpgLabel.setSelected(on);
        activity.updateServiceCount();
    }
}
