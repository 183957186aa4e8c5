package cn.com.calladex.pchkapps;

import app.util.Logger;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.PointModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

/**
 * Stores the member's points in FWApplication.point. On failure, or a reply with status "error"
 * or no data, the previous value is kept.
 */
class PointCallback implements JsonResponseHandler.ResultCallback<ApiModel<PointModel>> {
    final MemberCallback memberCallback;
    PointCallback(MemberCallback memberCallback) {
        this.memberCallback = memberCallback;
    }
    @Override
    public void onSuccess(ApiModel<PointModel> apiModel) {
        if (!apiModel.status.equals("error") && apiModel.data != null) {
            FWApplication.point = apiModel.data;
        }
    }
    @Override
    public void onFailure(String msg) {
        Logger.info(msg);
    }
}
