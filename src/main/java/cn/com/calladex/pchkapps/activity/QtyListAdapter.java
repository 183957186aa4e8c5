/*
 * Renders stations as non-clickable cell_qty rows, each showing the station title and the amount
 * left, computed as qty minus redeemed; for example, qty 50 with 12 redeemed shows 38.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.ItemListAdapter;

import cn.com.calladex.pchkapps.Models.StationModel;
import cn.com.calladex.pchkapps.R;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;

class QtyListAdapter extends ItemListAdapter<StationModel> {
    final QtyListActivity qtyActivity;
    QtyListAdapter(QtyListActivity qtyActivity,Context context, ArrayList<StationModel> items) {
        super(context,items);
        this.qtyActivity = qtyActivity;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null)
            convertView = inflater.inflate(R.layout.cell_qty, null);

        // Both views are looked up again on every call, whether the row is new or recycled.
        FWTextView title = convertView.findViewById(R.id.title);
        FWTextView qty = convertView.findViewById(R.id.qty);


        title.setText(getItem(position).title);
        // Remaining quantity at the station
        qty.setText(String.valueOf(getItem(position).qty - getItem(position).redeemed));

        return convertView;

    }

    /**
     * Returning false for every position disables each row, so taps are not delivered as item
     * clicks.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

}
