package cn.com.calladex.pchkapps.activity;

import android.view.View;

/**
 * Toolbar back button; it behaves the same as the system back key.
 */
class CouponListBackClickListener implements View.OnClickListener {
    final CouponListActivity activity;

    CouponListBackClickListener(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
