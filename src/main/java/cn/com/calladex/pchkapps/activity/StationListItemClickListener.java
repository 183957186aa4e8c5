/*
 * Opens MapActivity for the tapped station, passing its station_id under the key "maker".
 * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MapActivity in the task rather
 * than stacking a new one.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class StationListItemClickListener implements AdapterView.OnItemClickListener {
    final MapListActivity activity;

    StationListItemClickListener(MapListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.getActivity(), MapActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes activity.stations directly, so that list must keep the same order
        // as the rows shown.
        bundle.putInt("maker", activity.stations.get(position).station_id);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
