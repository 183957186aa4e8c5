/*
 * Holds a MainActivity but acts on nothing, so pressing the button leaves the app running.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler whose body is empty, so a click only closes the dialog.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    ExitCancelListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
