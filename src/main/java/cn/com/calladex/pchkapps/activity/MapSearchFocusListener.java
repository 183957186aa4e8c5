/*
 * Hides the soft keyboard for the view when it loses focus; gaining focus leaves the keyboard as
 * it is.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class MapSearchFocusListener implements View.OnFocusChangeListener {
    final MapActivity activity;

    MapSearchFocusListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.hideSoftKeyboard(view);
        }
    }
}
