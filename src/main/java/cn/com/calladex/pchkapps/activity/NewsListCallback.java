/*
 * Fills NewsListActivity from the news list reply: the dialog is hidden first, then each item is
 * added to both newsList and the adapter. A failure hides the dialog and logs the message.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.NewsModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import app.util.Logger;

import java.util.List;

class NewsListCallback implements JsonResponseHandler.ResultCallback<ApiModel<List<NewsModel>>> {

    final NewsListActivity activity;

    NewsListCallback(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<List<NewsModel>> result) {

        activity.showLoadingDialog(false);

        // result.data must not be null. Items are appended, so a second successful reply adds to
        // the ones already there.
        for (NewsModel news : result.data) {
            activity.newsList.add(news);
            activity.adapter.add(news);
        }

    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
        Logger.info(message);
    }

}
