/*
 * Forwards the click to IntroActivity.onBackPressed, so any back handling that activity overrides
 * also applies to the toolbar.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toolbar navigation click that acts like the system back button.
 */
class IntroNavigationClickListener implements View.OnClickListener {

    final IntroActivity activity;

    IntroNavigationClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
