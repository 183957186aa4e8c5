/*
 * Dialog button handler that opens the system location source settings from MapActivity, where the
 * user can switch location services on; the button index is ignored.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class MapLocationSettingsListener implements DialogInterface.OnClickListener {
    final MapActivity activity;

    MapLocationSettingsListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
