/*
 * Toolbar navigation handler for NewsListActivity; it acts like the system back button by calling
 * onBackPressed.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class NewsListBackListener implements View.OnClickListener {

    final NewsListActivity activity;

    NewsListBackListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
