package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;

/**
 * Uses cancel rather than dismiss, so any cancel listener on the dialog also fires.
 */
class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    DialogCancelListener2(BaseActivity _ac){
        activity = _ac;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
