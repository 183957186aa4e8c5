/*
 * Handles the station list response. On success, each station is appended in order to both the
 * adapter and the activity's stations list. On both success and failure, the loading dialog is
 * hidden and the swipe-refresh indicator is stopped.
 */
package cn.com.calladex.pchkapps.activity;

import app.util.Logger;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.StationModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import java.util.List;

class StationCallback implements JsonResponseHandler.ResultCallback<ApiModel<List<StationModel>>> {
    final QtyListActivity qtyActivity;
    StationCallback(QtyListActivity qtyActivity) {
        this.qtyActivity = qtyActivity;
    }
    @Override
    public void onSuccess(ApiModel<List<StationModel>> result) {

        qtyActivity.showLoadingDialog(false);
        

        for(StationModel item : result.data){
            qtyActivity.stationAdapter.add(item);
            qtyActivity.stations.add(item);
        }

        // Without this call, the refresh indicator would keep spinning after a pull-to-refresh.
        qtyActivity.refreshLayout.setRefreshing(false);

    }

    @Override
    public void onFailure(String failure) {
        qtyActivity.showLoadingDialog(false);

        Logger.info(failure);
        qtyActivity.refreshLayout.setRefreshing(false);

    }
}
