/*
 * Dialog click handler for MapActivity whose onClick is empty, so a click through it runs no
 * action of its own.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;

class MapDialogClickListener implements DialogInterface.OnClickListener {
    final MapActivity activity;

    MapDialogClickListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
