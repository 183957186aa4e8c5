/*
 * Submit-button handler for LoginFragment: the login request starts only when validateInput
 * passes, and a failed check has already shown its warning.
 */
package cn.com.calladex.pchkapps.account;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginSubmitListener(LoginFragment theFragment) {
        fragment  = theFragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.validateInput()) {
            fragment.submitLogin();
        }
    }
}
