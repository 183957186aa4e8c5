/*
 * Calls the card screen's onBackPressed when its back control is tapped, so it behaves like the
 * system back key.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class DiscountCardBackClickListener implements View.OnClickListener {
    final DiscountCardActivity activity;

    DiscountCardBackClickListener(DiscountCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
