/*
 * Replaces the locally stored Station table with the list from the station request: all rows are
 * deleted, then each received station is saved. Failures are only logged, so the old rows remain.
 */
package cn.com.calladex.pchkapps;

import app.util.Logger;
import cn.com.calladex.pchkapps.DbModel.Station;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import com.orm.SugarRecord;

import java.util.List;

class StationSyncCallback implements JsonResponseHandler.ResultCallback<ApiModel<List<Station>>> {
    final FWApplication application;
    StationSyncCallback(FWApplication app) {
        this.application = app;
    }
    @Override
    public void onSuccess(ApiModel<List<Station>> apiModel) {
        // Deleting first means an empty list leaves the table empty. Unlike MemberCallback, the
        // reply's status is not checked.
        SugarRecord.deleteAll(Station.class);
        for (Station station : apiModel.data) {
            Logger.debug(station.keywords);
            station.save();
        }
    }
    @Override
    public void onFailure(String msg) {
        Logger.info(msg);
    }
}
