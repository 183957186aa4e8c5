/*
 * Opens PdfActivity for the tapped month. It passes the monthly_invoice string as "title", and the
 * month's file_path and month text as "path" and "month".
 */
package cn.com.calladex.pchkapps.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.PdfActivity;

class MonthItemClickListener implements AdapterView.OnItemClickListener {
    final MonthListFragment fragment;

    MonthItemClickListener(MonthListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(fragment.getActivity(), PdfActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", fragment.getString(R.string.monthly_invoice));
        // Reads through the adapter by the tapped position, so the data sent matches the row the
        // list shows at that position.
        bundle.putString("path", fragment.adapter.getItem(position).file_path );
        bundle.putString("month", fragment.adapter.getItem(position).month );

        intent.putExtras(bundle);
        fragment.startActivity(intent);

    }
}
