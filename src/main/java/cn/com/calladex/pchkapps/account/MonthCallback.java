/*
 * Handles the month-list response for MonthListFragment. It hides the loading dialog on both
 * outcomes. On success it appends each month, in response order, to both the adapter and
 * fragment.months.
 */
package cn.com.calladex.pchkapps.account;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.MonthModel;
import cn.com.calladex.pchkapps.activity.BaseActivity;

import app.util.Logger;

import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import java.util.List;

class MonthCallback implements JsonResponseHandler.ResultCallback<ApiModel<List<MonthModel>>> {

    final MonthListFragment fragment;

    MonthCallback(MonthListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiModel<List<MonthModel>> result) {
        ( (BaseActivity)fragment.getActivity() ).showLoadingDialog(false);

        // result.data must be non-null here; an empty list adds nothing.
        for (MonthModel month : result.data) {
            fragment.adapter.add(month);
            fragment.months.add(month);
        }
    }

    @Override
    public void onFailure(String message) {
        ( (BaseActivity)fragment.getActivity() ).showLoadingDialog(false);

        // On failure the message is only logged and the list is left as it was.
        Logger.info(message);
    }
}
