/*
 * Shows each MonthModel's month text as one row of MonthListFragment's list. It inflates
 * cell_product_list only when no recycled row is given.
 */
package cn.com.calladex.pchkapps.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.calladex.pchkapps.Models.MonthModel;
import cn.com.calladex.pchkapps.R;

import app.util.ItemListAdapter;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;

class MonthAdapter extends ItemListAdapter<MonthModel> {

    final MonthListFragment fragment;

    MonthAdapter(MonthListFragment fragment, Context context, ArrayList data) {
        super(context, data);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowview;
        if (convertView == null) {
            // With a null root, the layout_ attributes on the layout's top element are not applied
            // to the inflated row.
            rowview = inflater.inflate(R.layout.cell_product_list, null);

        } else {
            rowview = convertView;
        }

        FWTextView title = (FWTextView) rowview.findViewById(R.id.title);
        // Only the title is bound, so a recycled row needs nothing else reset.
        title.setText( getItem(position).month );

        return rowview;
    }
}
