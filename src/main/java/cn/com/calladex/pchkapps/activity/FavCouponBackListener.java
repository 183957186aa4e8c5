/*
 * Toolbar navigation handler for FavCouponActivity; it acts like the system back button by calling
 * onBackPressed.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class FavCouponBackListener implements View.OnClickListener {

    final FavCouponActivity activity;

    FavCouponBackListener(FavCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
