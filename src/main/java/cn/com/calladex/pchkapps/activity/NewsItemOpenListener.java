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
        Bundle b = new Bundle();
        b.putString("type", model.type);
        b.putString("title", model.title);
        b.putString("content", model.mobile_content);
        b.putString("news_id", model.news_id);
        b.putString("share_url", model.share_url);
        b.putString("mobile_image", model.mobile_image);
        intent.putExtras(b);
        owner.activity.startActivity(intent);
    }
}
