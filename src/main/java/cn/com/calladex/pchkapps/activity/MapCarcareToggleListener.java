/*
 * Click handler that flips the car-care filter on the shared MapActivity each time the button is
 * tapped.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toggles the car-care filter. The flag, button and label all get the same new state before the
 * count is refreshed.
 */
class MapCarcareToggleListener implements View.OnClickListener {
    final MapActivity activity;
    MapCarcareToggleListener(MapActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The button's selection is the source of truth: selected gives false, unselected gives
        // true.
        Boolean on = activity.carcareButton.isSelected() ? false : true;
        activity.carcareFilter = on;
        activity.carcareButton.setSelected(on);
        activity.carcareLabel.setSelected(on);
        activity.updateServiceCount();
    }
}
