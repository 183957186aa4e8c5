/*
 * Opens RedemActivity for the tapped favourite coupon and passes its coupon_id. Taps on coupons
 * whose status is not "enabled" do nothing.
 */
package cn.com.calladex.pchkapps.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.calladex.pchkapps.Models.CouponModel;
import cn.com.calladex.pchkapps.activity.RedemActivity;

class CouponClickListener implements AdapterView.OnItemClickListener {

    final FavCouponFragment fragment;

    CouponClickListener(FavCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Reads fragment.coupons by list position, so that list must stay in the same order as the
        // adapter's rows.
        CouponModel coupon = fragment.coupons.get(position);

        // 只有可兑换的优惠券才能被点击！
        if (coupon.status.equals("enabled")) {
            Intent intent = new Intent(fragment.getActivity(), RedemActivity.class);
            Bundle b = new Bundle();
            // RedemActivity receives the id as a String under the key "coupon_id".
            b.putString("coupon_id", coupon.coupon_id);
            intent.putExtras(b);
            fragment.startActivity(intent);
        }
    }
}
