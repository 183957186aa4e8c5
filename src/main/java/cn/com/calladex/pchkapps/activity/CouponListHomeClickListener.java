/*
 * Sends the toolbar click to CouponListActivity.onBackPressed, so any back handling that activity
 * overrides also applies here.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toolbar back button; it behaves the same as the system back key.
 */
class CouponListHomeClickListener implements View.OnClickListener {
    final CouponListActivity activity;

    CouponListHomeClickListener(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
