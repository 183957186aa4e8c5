/*
 * Confirm-button handler for login warnings. Its body is empty, so pressing it only closes the
 * dialog, which AlertDialog does after any button click.
 */
package cn.com.calladex.pchkapps.account;

import android.content.DialogInterface;

class LoginWarningDismissListener implements DialogInterface.OnClickListener {
    final LoginFragment fragment;

    LoginWarningDismissListener(LoginFragment theFragment) {
        this.fragment = theFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
