/*
 * Dialog button listener for RedemActivity with no action of its own; the dialog button still
 * dismisses the dialog.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;

class RedemDialogListener implements DialogInterface.OnClickListener {
    final RedemActivity activity;
    RedemDialogListener(RedemActivity redemActivity){
        activity = redemActivity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
