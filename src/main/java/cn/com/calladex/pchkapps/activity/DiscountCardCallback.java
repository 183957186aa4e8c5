package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CardModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import app.util.Logger;

/**
 * Stores the fetched card and rebuilds the card screen from it. A failure only closes the loading
 * dialog.
 */
class DiscountCardCallback implements JsonResponseHandler.ResultCallback<ApiModel<CardModel>> {
    final DiscountCardActivity activity;

    DiscountCardCallback(DiscountCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<CardModel> response) {
        activity.showLoadingDialog(false);
        // The card is set before updateViews so that the refresh sees the new data.
        activity.card = response.data;
        activity.updateViews();
    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
        Logger.info(message);
    }
}
