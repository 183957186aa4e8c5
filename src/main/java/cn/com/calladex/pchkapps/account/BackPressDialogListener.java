/*
 * Button handler for the forget-password success dialog: it reaches the fragment through the
 * callback and runs the activity's back-press handling to leave that screen.
 */
package cn.com.calladex.pchkapps.account;

import android.content.DialogInterface;

class BackPressDialogListener implements DialogInterface.OnClickListener {
    private final ForgetPwCallback callback;

    BackPressDialogListener(ForgetPwCallback theCallback) {
        callback = theCallback;
    }

    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.getActivity().onBackPressed();
    }
}
