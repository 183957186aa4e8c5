/*
 * Fills RecordListFragment from the records response. On success it appends each record, in order,
 * to the adapter and to fragment.records; on failure it only logs. Unlike the month and count
 * callbacks, it does not touch a loading dialog.
 */
package cn.com.calladex.pchkapps.account;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.RecordModel;

import app.util.Logger;

import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import java.util.List;

class RecordCallback implements JsonResponseHandler.ResultCallback<ApiModel<List<RecordModel>>> {

    final RecordListFragment fragment;

    RecordCallback(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiModel<List<RecordModel>> result) {
        // result.data must be non-null here; an empty list adds nothing.
        for (RecordModel record : result.data) {
            fragment.adapter.add(record);
            fragment.records.add(record);
        }
    }

    @Override
    public void onFailure(String message) {
        Logger.info(message);
    }
}
