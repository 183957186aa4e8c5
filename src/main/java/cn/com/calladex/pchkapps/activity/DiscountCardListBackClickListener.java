/*
 * Calls the card list screen's onBackPressed when its back control is tapped, matching the system
 * back key.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class DiscountCardListBackClickListener implements View.OnClickListener {
    final DiscountCardListActivity activity;

    DiscountCardListBackClickListener(DiscountCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
