/*
 * Callback for the logout request sent by SettingItemClickListener. Success needs no work and
 * failure is only logged, because the caller clears the member right after sending, without
 * waiting for this result.
 */
package cn.com.calladex.pchkapps.activity;

import app.util.Logger;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

class SettingApiCallback implements JsonResponseHandler.ResultCallback<ApiModel<String>> {
    final SettingItemClickListener itemClickListener;

    SettingApiCallback(SettingItemClickListener settingItemClickListener) {
        this.itemClickListener = settingItemClickListener;
    }

    @Override
    public void onSuccess(ApiModel<String> apiModel) {
    }

    @Override
    public void onFailure(String error) {
        Logger.info(error);
    }
}
