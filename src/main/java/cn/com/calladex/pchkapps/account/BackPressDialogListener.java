package cn.com.calladex.pchkapps.account;

import android.content.DialogInterface;

class BackPressDialogListener implements DialogInterface.OnClickListener {
    private final ForgetPwCallback fragment;

    BackPressDialogListener(ForgetPwCallback theFragment) {
        fragment = theFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Confirming the success dialog leaves the forget-password screen through the activity's
        // back handling.
        fragment.fragment.getActivity().onBackPressed();
    }
}
