/*
 * Receives the coupon-detail response for CouponDetailActivity and writes it into that activity's
 * views. Both outcomes first hide the loading dialog. Success fills title, content and validity
 * date, sets the favourite flag and calls toggleFavIcon, then sets the redeem button from the
 * coupon status. Failure only logs the message and leaves the views as they were.
 */
package cn.com.calladex.pchkapps.activity;

import app.util.Logger;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CouponModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

class CouponDetailCallback implements JsonResponseHandler.ResultCallback<ApiModel<CouponModel>> {
    final CouponDetailActivity activity;

    CouponDetailCallback(CouponDetailActivity couponDetailActivity) {
        this.activity = couponDetailActivity;
    }

    @Override
    public void onSuccess(ApiModel<CouponModel> apiModel) {
        this.activity.showLoadingDialog(false);
        this.activity.titleView.setText(apiModel.data.sub_title);
        this.activity.contentView.setText(apiModel.data.content);
        this.activity.dateView.setText(this.activity.getString(R.string.date_limit) + ": " + apiModel.data.display_date);
        if (apiModel.data.is_fav.equals("y")) {
            this.activity.favourited = false;
        } else {
            this.activity.favourited = true;
        }
        this.activity.toggleFavIcon();
        // Only status "enabled" leaves the button clickable; the return means the checks below run
        // only for disabled coupons.
        if (apiModel.data.status.equals("enabled")) {
            this.activity.redeemButton.setEnabled(true);
            this.activity.redeemButton.setText(this.activity.getString(R.string.redem_now));
            return;
        }
        // Each remaining status is compared on its own; a status matching none of the four keeps
        // the button disabled with whatever text it had before.
        this.activity.redeemButton.setEnabled(false);
        if (apiModel.data.status.equals("redemed")) {
            this.activity.redeemButton.setText(this.activity.getString(R.string.redemed));
        }
        if (apiModel.data.status.equals("expired")) {
            this.activity.redeemButton.setText(this.activity.getString(R.string.redem_end));
        }
        if (apiModel.data.status.equals("qty_over")) {
            this.activity.redeemButton.setText(this.activity.getString(R.string.qty_over));
        }
        if (apiModel.data.status.equals("not_start")) {
            this.activity.redeemButton.setText(this.activity.getString(R.string.not_start));
        }
    }

    @Override
    public void onFailure(String message) {
        this.activity.showLoadingDialog(false);
        Logger.info(message);
    }
}
