/*
 * Receives the product list response and appends every product, in response order, to both the
 * adapter and the activity's products list. It hides the loading dialog whether the request
 * succeeded or failed.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.OilModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import java.util.List;

class ProductListCallback implements JsonResponseHandler.ResultCallback<ApiModel<List<OilModel>>> {
    final ProductListActivity productActivity;
    ProductListCallback(ProductListActivity productActivity) {
        this.productActivity = productActivity;
    }
    @Override
    public void onSuccess(ApiModel<List<OilModel>> apiModel) {

        for(OilModel item : apiModel.data) {
            productActivity.productAdapter.add(item);
            productActivity.products.add(item);
        }


            productActivity.showLoadingDialog(false);

    }

    @Override
    public void onFailure(String failure) {
        // On failure no items are added, so the list keeps whatever it already had.
        productActivity.showLoadingDialog(false);



    }
}
