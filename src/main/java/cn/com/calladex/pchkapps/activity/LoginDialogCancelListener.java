/*
 * Dialog button handler that acts only on the dialog passed to it, so one instance can serve any
 * dialog.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;

/**
 * Uses cancel rather than dismiss, so any cancel listener on the dialog also fires.
 */
class LoginDialogCancelListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    LoginDialogCancelListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
