/*
 * Click handler that flips the car-wash filter on the shared MapActivity, one state change per
 * tap.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toggles the car-wash filter. The flag, button and label share one state, then the count is
 * refreshed.
 */
class MapCarwashToggleListener implements View.OnClickListener {
    final MapActivity activity;
    MapCarwashToggleListener(MapActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The old state is read from the button, so flag and views cannot drift apart: selected
        // gives false, unselected gives true.
        Boolean on = activity.carwashButton.isSelected() ? false : true;
        activity.carwashFilter = on;
        activity.carwashButton.setSelected(on);
        activity.carwashLabel.setSelected(on);
        activity.updateServiceCount();
    }
}
