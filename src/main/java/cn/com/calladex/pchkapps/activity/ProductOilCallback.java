/*
 * Receives the oil detail reply for ProductActivity and closes its loading dialog on either
 * outcome.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.OilModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

class ProductOilCallback implements JsonResponseHandler.ResultCallback<ApiModel<OilModel>> {
    final ProductActivity activity;

    ProductOilCallback(ProductActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<OilModel> result) {

        this.activity.showLoadingDialog(false);
        OilModel oilModel = result.data;
        // The body text comes from mobile_content.
        this.activity.contentView.setText(oilModel.mobile_content);
        this.activity.titleView.setText(oilModel.title);

        // The tracked name joins the bar title and product title with a dash, so bar A and product
        // B give A - B.
        this.activity.trackPage(this.activity.toolbarTitle.getText().toString() + " - " + oilModel.title);
    }

    @Override
    public void onFailure(String message) {
        // Failure only closes the dialog. The text views keep whatever they held.
        activity.showLoadingDialog(false);
    }


}
