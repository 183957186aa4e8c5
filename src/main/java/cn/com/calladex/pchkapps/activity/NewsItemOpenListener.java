/*
 * Click handler for a news list row. It copies the row's NewsModel fields into extras and opens
 * NewsDetailActivity from the adapter's activity. Unlike a notification launch from MainActivity,
 * which leaves the title and content empty, this passes the full content along with the share URL
 * and image.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.calladex.pchkapps.Models.NewsModel;

class NewsItemOpenListener implements View.OnClickListener
{
    final NewsListActivity.NewsListAdapter owner;
    final NewsModel model;

    NewsItemOpenListener(final NewsListActivity.NewsListAdapter owner, final NewsModel model)
    {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(owner.activity.getActivity(), NewsDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("type", model.type);
        extras.putString("title", model.title);
        // mobile_content goes under the same "content" key that MainActivity also fills.
        extras.putString("content", model.mobile_content);
        extras.putString("news_id", model.news_id);
        extras.putString("share_url", model.share_url);
        extras.putString("mobile_image", model.mobile_image);
        intent.putExtras(extras);
        owner.activity.startActivity(intent);
    }
}
