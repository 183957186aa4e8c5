package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toolbar navigation click that acts like the system back button.
 */
class MemberBackListener implements View.OnClickListener {

    final MemberActivity activity;

    MemberBackListener(MemberActivity this_) {
        activity = this_;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
