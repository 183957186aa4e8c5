/*
 * Handles the intro page reply for IntroActivity and writes into its content view; both outcomes
 * close the loading dialog first.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.IntroModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import app.util.Logger;

/**
 * Shows the intro content and records the page under the intro title.
 */
class IntroContentCallback implements JsonResponseHandler.ResultCallback<ApiModel<IntroModel>> {

    final IntroActivity activity;

    IntroContentCallback(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<IntroModel> result) {

        activity.showLoadingDialog(false);

        IntroModel detail = result.data;

        // The raw content is also written to the warning log.
        Logger.warning(detail.mobile_content);

        activity.content.setText(detail.mobile_content);
        // Tracking happens after the text is shown and uses the title from the same reply.
        activity.trackPage(detail.title);
    }

    @Override
    public void onFailure(String message) {
        // On failure only the dialog closes, and the content keeps its previous text.
        activity.showLoadingDialog(false);
    }
}
