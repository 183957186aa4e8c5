/*
 * Click handler that passes the click on to the quantity list activity's back handling, as if back
 * were pressed.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class QtyBackClickListener implements View.OnClickListener {
    final QtyListActivity qtyActivity;
    QtyBackClickListener(QtyListActivity qtyActivity) {
        this.qtyActivity = qtyActivity;
    }
    @Override
    public void onClick(View v) {
        qtyActivity.onBackPressed();
    }
}
