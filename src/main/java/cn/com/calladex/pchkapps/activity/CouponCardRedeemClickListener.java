/*
 * Click handler created for each coupon row; it keeps the coupon it was bound with, so each row's
 * button opens the redeem screen for its own coupon_id.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.calladex.pchkapps.Models.CouponModel;

/**
 * Opens the redeem screen for the coupon bound to this list row.
 */
class CouponCardRedeemClickListener implements View.OnClickListener {
    final CouponListActivity.CouponAdapter adapter;
    final CouponModel coupon;

    CouponCardRedeemClickListener(CouponListActivity.CouponAdapter adapter, CouponModel coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        // The adapter's activity supplies both the Context for the Intent and the startActivity
        // call.
        Intent intent = new Intent(adapter.activity.getActivity(), RedemActivity.class);
        Bundle bundle = new Bundle();
        // The id travels under the key "coupon_id", and the receiving screen has to read that same
        // key.
        bundle.putString("coupon_id", coupon.coupon_id);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
