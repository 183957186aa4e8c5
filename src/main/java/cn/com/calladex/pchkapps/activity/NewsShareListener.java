/*
 * Share button handler for a news list row; it passes the model's share URL and title to the list
 * activity's shareNews.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

import cn.com.calladex.pchkapps.Models.NewsModel;

class NewsShareListener implements View.OnClickListener
{
    final NewsListActivity.NewsListAdapter owner;
    final NewsModel model;

    NewsShareListener(final NewsListActivity.NewsListAdapter owner, final NewsModel model)
    {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View view)
    {
        owner.activity.shareNews(model.share_url, model.title);
    }
}
