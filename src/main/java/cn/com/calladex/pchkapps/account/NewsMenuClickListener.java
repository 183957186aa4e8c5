/*
 * Routes menu taps by position. Position 0 opens CouponListActivity. Positions 1 to 3 open
 * NewsListActivity with a "type" extra of "event", "gift" or "news". Both paths go through the
 * activity's transitionTo, pairing the tapped view with the cricleBtn2Btn string.
 */
package cn.com.calladex.pchkapps.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.util.Pair;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.activity.CouponListActivity;
import cn.com.calladex.pchkapps.activity.NewsListActivity;

class NewsMenuClickListener implements AdapterView.OnItemClickListener {

    final NewsMenuFragment fragment;

    NewsMenuClickListener(NewsMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Any position above 3 also takes this branch, but no "type" extra is set for it.
        if (position != 0) {
            Intent intent = new Intent(fragment.getActivity(), NewsListActivity.class);
            Bundle b = new Bundle();
            if(position == 1) {
                b.putString("type", "event");
            }
            if(position == 2) {
                b.putString("type", "gift");
            }
            if(position == 3) {
                b.putString("type", "news");
            }
            intent.putExtras(b);

            // Pairs the tapped card view with the name from the cricleBtn2Btn string resource for
            // transitionTo.
            Pair<View, String> pair = Pair.create(view, fragment.getString(R.string.cricleBtn2Btn));

            ((BaseActivity)fragment.getActivity()).transitionTo(intent, pair);
        }
        else if(position == 0) {
            // Position 0 opens the coupon list with no extras.
            Intent intent = new Intent(fragment.getActivity(), CouponListActivity.class);

            Pair<View, String> pair = Pair.create(view, fragment.getString(R.string.cricleBtn2Btn));

            ((BaseActivity)fragment.getActivity()).transitionTo(intent, pair);
        }

    }
}
