package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toggles the LPG filter. The flag, button and label stay in step, then the service count is
 * recomputed.
 */
class MapSecondToggleListener implements View.OnClickListener {
    final MapActivity activity;
    MapSecondToggleListener(MapActivity _ac){
        activity = _ac;
    }

    @Override
    public void onClick(View v) {
        Boolean on = activity.lpgButton.isSelected() ? false : true;
        activity.lpgFilter = on;
        activity.lpgButton.setSelected(on);
        activity.lpgLabel.setSelected(on);
        activity.updateServiceCount();
    }
}
