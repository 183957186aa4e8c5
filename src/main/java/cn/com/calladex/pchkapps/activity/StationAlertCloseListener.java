/*
 * Close button listener for the station dialog. It does nothing itself, because the dialog's
 * negative button dismisses the dialog on its own.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;

class StationAlertCloseListener implements DialogInterface.OnClickListener {
    final StationAlertListener stationAlert;
    StationAlertCloseListener(StationAlertListener stationAlertListener){
        stationAlert = stationAlertListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
