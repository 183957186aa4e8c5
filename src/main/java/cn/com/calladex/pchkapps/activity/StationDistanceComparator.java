/*
 * Sorts stations nearest first by comparing their distance fields with Float.compare, which
 * returns 0 for equal distances.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.DbModel.Station;

import java.util.Comparator;

class StationDistanceComparator implements Comparator<Station> {
    final MapListActivity activity;

    StationDistanceComparator(MapListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Station o1, Station o2) {
        return Float.compare(o1.distance, o2.distance);
    }
}
