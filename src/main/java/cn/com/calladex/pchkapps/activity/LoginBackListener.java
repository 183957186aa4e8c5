package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toolbar navigation click that acts like the system back button.
 */
class LoginBackListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginBackListener(LoginActivity this_) {
        activity = this_;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
