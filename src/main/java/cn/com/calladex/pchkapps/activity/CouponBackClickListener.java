/*
 * Makes a click on its view act like the back key on CouponDetailActivity by delegating to
 * onBackPressed.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class CouponBackClickListener implements View.OnClickListener {
    final CouponDetailActivity activity;

    CouponBackClickListener(CouponDetailActivity couponDetailActivity) {
        this.activity = couponDetailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
