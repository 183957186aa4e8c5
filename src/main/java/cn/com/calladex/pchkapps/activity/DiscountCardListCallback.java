/*
 * Takes the discount card list reply, loads each card into DiscountCardListActivity, then hides
 * the loading dialog; a failure only hides the dialog.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CardModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import java.util.List;

class DiscountCardListCallback implements JsonResponseHandler.ResultCallback<ApiModel<List<CardModel>>> {

    final DiscountCardListActivity activity;

    DiscountCardListCallback(DiscountCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<List<CardModel>> result) {

        // Each card goes to both the adapter and cards, because CardListAdapter takes titles from
        // cards by position. result.data must not be null.
        for (CardModel item : result.data) {
            activity.adapter.add(item);
            activity.cards.add(item);
        }

        activity.showLoadingDialog(false);
    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
    }

}
