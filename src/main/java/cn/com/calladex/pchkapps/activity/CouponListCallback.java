/*
 * Handles the coupon list response and closes the loading dialog on both outcomes. On success it
 * appends each returned coupon to both the activity's coupons list and its adapter, keeping the
 * two in the same order.
 */
package cn.com.calladex.pchkapps.activity;

import app.util.Logger;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CouponModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import java.util.List;

class CouponListCallback implements JsonResponseHandler.ResultCallback<ApiModel<List<CouponModel>>> {
    final CouponListActivity activity;

    CouponListCallback(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<List<CouponModel>> response) {
        activity.showLoadingDialog(false);

        // Coupons are appended rather than replaced, so items already shown stay in place.
        for (CouponModel coupon : response.data) {
            activity.coupons.add(coupon);
            activity.adapter.add(coupon);
        }
    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
        Logger.info(message);
    }
}
