/*
 * Second step of a discount-card login, started by LoginCallback: it stores the returned points in
 * FWApplication.point and then opens the member zone through the login fragment's activity. On
 * failure it only logs the response, so the user stays on the login screen.
 */
package cn.com.calladex.pchkapps.account;

import cn.com.calladex.pchkapps.FWApplication;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.PointModel;
import cn.com.calladex.pchkapps.activity.LoginActivity;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import app.util.Logger;

class PointsLoadCallback implements JsonResponseHandler.ResultCallback<ApiModel<PointModel>> {
    final LoginCallback loginCallback;

    PointsLoadCallback(LoginCallback theLoginCallback) {
        loginCallback = theLoginCallback;
    }

    @Override
    public void onSuccess(ApiModel<PointModel> model) {
        FWApplication.point = model.data;
        ((LoginActivity)this.loginCallback.fragment.getActivity()).openMemberZone();
    }

    @Override
    public void onFailure(String responseBody) {
        Logger.info(responseBody);
    }
}
