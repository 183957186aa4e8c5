/*
 * Shows the news menu. initData builds a NewsMenuAdapter over items, attaches
 * NewsMenuClickListener and requests the counts. CountCallback later fills items and the adapter.
 * The class also has a View click handler that routes by the view's string tag, starting
 * activities without a transition. Tag "0" opens CouponListActivity, and tags "1" to "3" open
 * NewsListActivity with type "event", "gift" or "store".
 */
package cn.com.calladex.pchkapps.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.activity.CouponListActivity;
import cn.com.calladex.pchkapps.activity.NewsListActivity;
import cn.com.calladex.pchkapps.api.NewsApi;

import app.util.ItemListAdapter;

import java.util.ArrayList;

public class NewsMenuFragment extends BaseFragment implements View.OnClickListener {

    private ListView listView;

    ItemListAdapter<String> adapter;

    /**
     * Count strings indexed by menu position; CountCallback fills this list and NewsMenuAdapter
     * reads it.
     */
    ArrayList<String> items = new ArrayList<>();


    private void loadMenu() {

        ((BaseActivity)getActivity()).showLoadingDialog(true);
        NewsApi.getNewsCount(
                new CountCallback(this)
        );
    }

    @Override
    public void onClick(View v) {

        // The tag must be non-null, since equals is called on it. Tags are compared as strings, so
        // any tag other than "0" to "3" opens NewsListActivity with no type.
        if ( ! v.getTag().equals("0")) {
            Intent intent = new Intent(getActivity(), NewsListActivity.class);
            Bundle b = new Bundle();
            if(v.getTag().equals("1")) {
                b.putString("type", "event");
            }
            if(v.getTag().equals("2")) {
                b.putString("type", "gift");
            }
            if(v.getTag().equals("3")) {
                b.putString("type", "store");
            }
            intent.putExtras(b);
            startActivity(intent);
        }
        else if( v.getTag().equals("0") ) {
            Intent intent = new Intent(getActivity(), CouponListActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.recents);
    }

    @Override
    public void initData() {
        adapter = new NewsMenuAdapter(this, getContext(), items);

        listView.setOnItemClickListener(new NewsMenuClickListener(this));
        listView.setAdapter(adapter);

        // Shows the loading dialog, which CountCallback hides on success or failure.
        loadMenu();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_menu;
    }

}
