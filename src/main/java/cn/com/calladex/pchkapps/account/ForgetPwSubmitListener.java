/*
 * Submit-button handler: the request goes out only when validateInput returns true; otherwise that
 * method has already shown a warning.
 */
package cn.com.calladex.pchkapps.account;

import android.view.View;

class ForgetPwSubmitListener implements View.OnClickListener {
    final ForgetPasswordFragment fragment;

    ForgetPwSubmitListener(ForgetPasswordFragment theFragment) {
        fragment  = theFragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.validateInput()) {
            fragment.submitForgetPassword();
        }
    }
}
