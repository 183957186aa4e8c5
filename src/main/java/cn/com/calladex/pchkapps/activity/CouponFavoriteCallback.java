/*
 * Result handler that holds a CouponDetailActivity; its reply payload is typed as a raw List, and
 * neither outcome touches the screen.
 */
package cn.com.calladex.pchkapps.activity;

import app.util.Logger;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import java.util.List;

/**
 * Result handler whose success path ignores the response; only a failure has an effect, logging
 * its message.
 */
class CouponFavoriteCallback implements JsonResponseHandler.ResultCallback<ApiModel<List>> {
    final CouponDetailActivity activity;

    CouponFavoriteCallback(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<List> response) {}

    @Override
    public void onFailure(String message) {
        Logger.info(message);
    }
}
