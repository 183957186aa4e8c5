/*
 * Displays the record list. initViews finds the list, and initData attaches a RecordAdapter over
 * records. initData then starts the request whose RecordCallback fills the list. No loading dialog
 * is shown and no click listener is set.
 */
package cn.com.calladex.pchkapps.account;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.calladex.pchkapps.Models.RecordModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.MemberApi;

import app.util.ItemListAdapter;

import java.util.ArrayList;

// 会员卡扣点记录列表
public class RecordListFragment extends BaseFragment {

    private ListView listView;

    /**
     * Package-visible so RecordCallback can add to it.
     */
    ItemListAdapter<RecordModel> adapter;

    ArrayList<RecordModel> records = new ArrayList<>();


    private void loadRecords() {

        MemberApi.getRecords(
                new RecordCallback(this)
        );
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.list);
    }

    @Override
    public void initData() {
        // Built before loadRecords runs, so the callback finds the adapter set when results
        // arrive.
        adapter = new RecordAdapter(this, getActivity(), records);

        listView.setAdapter(adapter);

        loadRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discount_record;
    }

}
