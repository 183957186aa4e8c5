/*
 * Moves the redeem flow to its second step by hiding the staff button and enabling the redeem
 * button. Redeeming therefore requires pressing the staff button first.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class RedemStaffButtonListener implements View.OnClickListener {
    final RedemActivity activity;
    RedemStaffButtonListener(RedemActivity redemActivity){
        activity = redemActivity;
    }

    @Override
    public void onClick(View v) {
        activity.staff_btn.setVisibility(View.GONE);
        activity.redem_btn.setEnabled(true);
    }
}
