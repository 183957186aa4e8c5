/*
 * Opens RedemActivity for the coupon shown in CouponDetailActivity, passing couponId as the string
 * extra "coupon_id"; the id is read at click time, so it reflects the activity's current value.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CouponRedeemClickListener implements View.OnClickListener {
    final CouponDetailActivity activity;

    CouponRedeemClickListener(CouponDetailActivity couponDetailActivity) {
        this.activity = couponDetailActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getActivity(), RedemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("coupon_id", this.activity.couponId);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
