/*
 * Binds each RecordModel's invoice id, date, station, content and point to a
 * cell_transaction_record row, reusing recycled rows. Rows are display only: isEnabled returns
 * false for every position.
 */
package cn.com.calladex.pchkapps.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.calladex.pchkapps.Models.RecordModel;
import cn.com.calladex.pchkapps.R;

import app.util.ItemListAdapter;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;

// 会员卡扣点记录
class RecordAdapter extends ItemListAdapter<RecordModel> {

    final RecordListFragment fragment;

    RecordAdapter(RecordListFragment fragment, Context context, ArrayList data) {
        super(context, data);
        this.fragment = fragment;
    }


    @Override
    public boolean isEnabled(int position) {
        // With every row disabled, the ListView delivers no item clicks, and RecordListFragment
        // sets no click listener.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowview;
        if (convertView == null) {
            rowview = inflater.inflate(R.layout.cell_transaction_record, null);
        }
        else {
            rowview = convertView;
        }

        // All five fields are set on every call, so a recycled row shows only the current record.
        FWTextView recept_no = (FWTextView) rowview.findViewById(R.id.recept_no);
        FWTextView date = (FWTextView) rowview.findViewById(R.id.date);
        FWTextView station = (FWTextView) rowview.findViewById(R.id.station);
        FWTextView content = (FWTextView) rowview.findViewById(R.id.content);
        FWTextView point = (FWTextView) rowview.findViewById(R.id.point);

        recept_no.setText( getItem(position).invoice_id );
        date.setText( getItem(position).display_date );
        station.setText( getItem(position).station );
        content.setText( getItem(position).content );
        point.setText( getItem(position).point );

        return rowview;
    }


}
