/*
 * Created for each card with that card's CouponModel; clicks go straight to the list activity's
 * shareCoupon through the adapter's activity reference.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

import cn.com.calladex.pchkapps.Models.CouponModel;

/**
 * The card's share button: shares this card's coupon, by its id and sub title.
 */
class CouponShareClickListener implements View.OnClickListener {
    final CouponListActivity.CouponAdapter adapter;
    final CouponModel coupon;

    CouponShareClickListener(CouponListActivity.CouponAdapter adapter, CouponModel coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.shareCoupon(coupon.coupon_id, coupon.sub_title);
    }
}
