/*
 * Forwards the click to LoginActivity.onBackPressed, so back handling that activity defines also
 * covers the toolbar.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toolbar navigation click that acts like the system back button.
 */
class LoginNavigationClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginNavigationClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
