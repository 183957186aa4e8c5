/*
 * Toolbar navigation handler for NewsDetailActivity; it acts like the system back button by
 * calling onBackPressed.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class NewsDetailBackListener implements View.OnClickListener {

    final NewsDetailActivity activity;

    NewsDetailBackListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
