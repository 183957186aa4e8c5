/*
 * Handles the count response for NewsMenuFragment. On both success and failure it hides the
 * loading dialog. On success it writes four counts into the fragment's items list and its adapter,
 * in the fixed order coupon, event, gift, store. NewsMenuAdapter and NewsMenuClickListener read
 * positions 0 to 3 in that same order.
 */
package cn.com.calladex.pchkapps.account;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CountModel;
import cn.com.calladex.pchkapps.activity.BaseActivity;

import app.util.Logger;

import cn.com.calladex.pchkapps.network.JsonResponseHandler;

class CountCallback implements JsonResponseHandler.ResultCallback<ApiModel<CountModel>> {

    final NewsMenuFragment fragment;

    CountCallback(NewsMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiModel<CountModel> result) {
        ( (BaseActivity)fragment.getActivity() ).showLoadingDialog(false);

        // Order matters: position 0 is coupon, 1 is event, 2 is gift and 3 is store, and
        // NewsMenuAdapter reads fragment.items by the same index.
        fragment.items.add( String.valueOf(result.data.coupon) );
        fragment.items.add( String.valueOf(result.data.event) );
        fragment.items.add( String.valueOf(result.data.gift) );
        fragment.items.add( String.valueOf(result.data.store) );

        fragment.adapter.add( String.valueOf(result.data.coupon) );
        fragment.adapter.add( String.valueOf(result.data.event) );
        fragment.adapter.add( String.valueOf(result.data.gift) );
        fragment.adapter.add( String.valueOf(result.data.store) );

    }

    @Override
    public void onFailure(String message) {
        ( (BaseActivity)fragment.getActivity() ).showLoadingDialog(false);

        // On failure nothing is added to either list.
        Logger.info(message);
    }
}
