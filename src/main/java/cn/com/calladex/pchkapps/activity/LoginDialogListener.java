/*
 * Dialog button listener that starts the login screen from the owning BaseActivity. The which
 * argument is ignored, so every button wired to it opens login.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    LoginDialogListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity.getActivity(), LoginActivity.class);
        activity.startActivity(intent);
    }
}
