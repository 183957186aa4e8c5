/*
 * Callback for the request that updates the notification setting. A success result is ignored, and
 * a failure only logs the error text.
 */
package cn.com.calladex.pchkapps.activity;

import app.util.Logger;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import java.util.List;

class NotifyCallback implements JsonResponseHandler.ResultCallback<ApiModel<List>> {
    final PushCheckedListener owner;

    NotifyCallback(PushCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ApiModel<List> result) {

    }

    @Override
    public void onFailure(String error) {
        Logger.info(error);
    }
}
