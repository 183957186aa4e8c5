/*
 * Receives the server's answer to the token registration started by RegistrationIntentService and
 * only logs it: the reply message at warning level on success, the failure text at info level
 * otherwise.
 */
package cn.com.calladex.pchkapps.Services;

import app.util.Logger;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import java.util.List;

class RegistrationCallback implements JsonResponseHandler.ResultCallback<ApiModel<List>> {

    final RegistrationIntentService service;

    RegistrationCallback(RegistrationIntentService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(ApiModel<List> result) {
        Logger.warning(result.msg);
    }

    @Override
    public void onFailure(String msg) {
        Logger.info(msg);
    }

}
