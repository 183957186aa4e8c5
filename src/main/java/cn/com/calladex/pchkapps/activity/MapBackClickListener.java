/*
 * Routes a click on its view to MapActivity.onBackPressed, so it behaves like the back key.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class MapBackClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapBackClickListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
