/*
 * Redeem button click that calls redeem only when the activity's verify check returns true;
 * otherwise it does nothing.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class RedemVerifyListener implements View.OnClickListener {
    final RedemActivity activity;
    RedemVerifyListener(RedemActivity redemActivity){
        activity = redemActivity;
    }

    @Override
    public void onClick(View v) {
        if(activity.verify()){
            activity.redeem();
        }
    }
}
