/*
 * Handles the favourite-coupon fetch started by FavCouponFragment. It closes the fragment's
 * loading dialog, toggles the no-record text, and adds each returned coupon to the fragment's
 * adapter and to its coupons list.
 */
package cn.com.calladex.pchkapps.account;

import android.view.View;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CouponModel;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import app.util.Logger;

import java.util.List;

class CouponLoadCallback implements JsonResponseHandler.ResultCallback<ApiModel<List<CouponModel>>> {
    final FavCouponFragment fragment;
    CouponLoadCallback (FavCouponFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onSuccess(ApiModel<List<CouponModel>> model) {
        ((BaseActivity)fragment.getActivity()).showLoadingDialog(false);
        // An empty list shows the no-record text; one or more coupons hide it.
        if(model.data.size() == 0) {
            fragment.noRecordText.setVisibility(View.VISIBLE);
        }
        else {
            fragment.noRecordText.setVisibility(View.GONE);
        }

        for(CouponModel m:model.data) {
            fragment.adapter.add(m);
            fragment.coupons.add(m);
        }
    }

    @Override
    public void onFailure(String responseBody) {
        ((BaseActivity)fragment.getActivity()).showLoadingDialog(false);
        Logger.info(responseBody);
        // A failed request is treated like an empty result, so the no-record text is shown.
        fragment.noRecordText.setVisibility(View.VISIBLE);
    }
}
