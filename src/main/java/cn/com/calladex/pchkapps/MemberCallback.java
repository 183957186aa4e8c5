/*
 * Handles the reply to the login check started in FWApplication.onCreate. A reply with data and a
 * status other than "error" becomes the static FWApplication.member. For a "discount" card it then
 * requests points, which PointCallback stores. Failures are only logged.
 */
package cn.com.calladex.pchkapps;

import app.util.Logger;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.MemberModel;
import cn.com.calladex.pchkapps.api.MemberApi;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

class MemberCallback implements JsonResponseHandler.ResultCallback<ApiModel<MemberModel>> {
    final FWApplication application;
    MemberCallback(FWApplication app) {
        this.application = app;
    }
    @Override
    public void onSuccess(ApiModel<MemberModel> apiModel) {
        // A reply with status "error" or without data leaves member as it was.
        if(!apiModel.status.equals("error") && apiModel.data!=null) {
            FWApplication.member = apiModel.data;
            if(FWApplication.member.card_type.equals("discount")){
                MemberApi.getPoints(new PointCallback(this));
            }
        }
    }
    @Override
    public void onFailure(String msg) {
        Logger.info(msg);
    }
}
