/*
 * Lists the member's months. initViews finds the list, and initData attaches a MonthAdapter over
 * months plus a click listener. initData then starts the request whose MonthCallback fills the
 * list. adapter and months are package-visible so the callback and listener can reach them.
 */
package cn.com.calladex.pchkapps.account;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.calladex.pchkapps.Models.MonthModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.api.MemberApi;

import app.util.ItemListAdapter;

import java.util.ArrayList;

public class MonthListFragment extends BaseFragment {

    private ListView listView;

    ItemListAdapter<MonthModel> adapter;

    ArrayList<MonthModel> months = new ArrayList<>();


    private void loadMonths() {

        ((BaseActivity)getActivity()).showLoadingDialog(true);
        MemberApi.getMonthList(
                new MonthCallback(this)
        );
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.list);
    }

    @Override
    public void initData() {
        // The adapter must exist before loadMonths runs, because the callback adds to it.
        adapter = new MonthAdapter(this, getActivity(), months);

        listView.setOnItemClickListener(new MonthItemClickListener(this));
        listView.setAdapter(adapter);

        loadMonths();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month;
    }

}
