/*
 * Click handler for the store filter; each tap inverts storeFilter on MapActivity and applies that
 * value to the button and the label.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class MapStoreToggleListener implements View.OnClickListener {
    final MapActivity activity;

    MapStoreToggleListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The new state is the inverse of the button's current selection. Flag, button and label
        // are kept in step, then the counts are refreshed.
        activity.storeFilter = !activity.storeButton.isSelected();
        // Both views copy the flag that was just written, so all three match before
        // updateServiceCount runs.
        activity.storeButton.setSelected(activity.storeFilter);
        activity.storeLabel.setSelected(activity.storeFilter);
        activity.updateServiceCount();
    }
}
