/*
 * Routes a toolbar navigation tap to MemberActivity.onBackPressed, so any back handling that
 * activity overrides applies to this button too.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toolbar navigation click that acts like the system back button.
 */
class MemberBackClickListener implements View.OnClickListener {

    final MemberActivity activity;

    MemberBackClickListener(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
