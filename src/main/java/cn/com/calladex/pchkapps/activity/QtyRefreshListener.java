/*
 * On a swipe-to-refresh, empties both the adapter and the stations list before reloading, so the
 * reload's appended results replace the old rows rather than duplicating them.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class QtyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final QtyListActivity qtyActivity;
    QtyRefreshListener(QtyListActivity qtyActivity) {
        this.qtyActivity = qtyActivity;
    }
    @Override
    public void onRefresh() {
        qtyActivity.stationAdapter.clear();
        qtyActivity.stations.clear();
        qtyActivity.loadStations();
    }
}
