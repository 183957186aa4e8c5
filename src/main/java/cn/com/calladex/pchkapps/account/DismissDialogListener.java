/*
 * Positive-button handler for ForgetPasswordFragment warnings. The body is empty, and AlertDialog
 * closes itself after a button click, so confirm only dismisses the warning.
 */
package cn.com.calladex.pchkapps.account;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    private final ForgetPasswordFragment fragment;

    DismissDialogListener(ForgetPasswordFragment theFragment) {
        fragment = theFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
