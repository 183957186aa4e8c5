/*
 * Opens the dialer prefilled with the selected station's phone number through ACTION_DIAL. No call
 * permission is needed because the user still places the call.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class StationDialListener implements View.OnClickListener {
    final StationAlertListener stationAlert;
    StationDialListener(StationAlertListener stationAlertListener){
        stationAlert = stationAlertListener;
    }

    @Override
    public void onClick(View v) {
        // For example, a tel field of 23456789 becomes tel:23456789.
        Uri number = Uri.parse("tel:" + stationAlert.activity.selectedStation.tel);
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        stationAlert.activity.startActivity(callIntent);
    }
}
