/*
 * Replaces the contents of MapListActivity's adapter with a given station list when run.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.DbModel.Station;

import java.util.ArrayList;

/**
 * A Runnable, so the station list can be refilled on the main thread once the distances are known.
 */
class StationListRefreshRunnable implements Runnable {
    final MapListActivity activity;
    final ArrayList<Station> stations;

    StationListRefreshRunnable(MapListActivity activity, ArrayList<Station> stations) {
        this.activity = activity;
        this.stations = stations;
    }

    @Override
    public void run() {
        // Clearing first turns the refill into a full replacement rather than an append, and the
        // list order matches stations.
        activity.adapter.clear();
        activity.adapter.addAll(stations);
    }
}
