/*
 * Fills each station list row with the station's title, address, phone number (after the tel_no
 * label) and distance in kilometres. It reuses the recycled row view when the list supplies one.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.calladex.pchkapps.DbModel.Station;
import cn.com.calladex.pchkapps.R;

import fw.framework.Ui.FWTextView;

import app.util.ItemListAdapter;

import java.util.ArrayList;

class StationListAdapter extends ItemListAdapter<Station> {
    final MapListActivity activity;

    StationListAdapter(MapListActivity activity, Context context, ArrayList<Station> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (context.LAYOUT_INFLATER_SERVICE);

        View vi = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.cell_station_list, null);
        }

        FWTextView title = (FWTextView) vi.findViewById(R.id.title);
        FWTextView address = (FWTextView) vi.findViewById(R.id.address);
        FWTextView tel = (FWTextView) vi.findViewById(R.id.tel);
        FWTextView km = (FWTextView) vi.findViewById(R.id.km);

        Station station = getItem(position);
        title.setText(station.title);
        address.setText(station.address);
        tel.setText(getString(R.string.tel_no) + station.tel);

        // The distance text is cleared first because a recycled row may still show the previous
        // station's distance.
        km.setText("");
        // The distance field is divided by 1000 and shown to one decimal, so 1234 becomes "1.2
        // km". A distance of exactly 0 leaves the text blank.
        if (station.distance != 0) km.setText(String.format("%.1f", station.distance / 1000) + " km");

        return vi;
    }
}
