package cn.com.calladex.pchkapps;

import app.util.Logger;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.PointModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

/**
 * Stores the member's points in FWApplication.point. On failure the previous value is kept and
 * only the message is logged.
 */
class PointCallback implements JsonResponseHandler.ResultCallback<ApiModel<PointModel>> {
    final MemberCallback app;
    PointCallback(MemberCallback app) {
        this.app = app;
    }
    @Override
    public void onSuccess(ApiModel<PointModel> apiModel) {
        FWApplication.point = apiModel.data;
    }
    @Override
    public void onFailure(String msg) {
        Logger.info(msg);
    }
}
