/*
 * Toolbar back click for RedemActivity that behaves like the system back key by calling
 * onBackPressed.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class RedemBackClickListener implements View.OnClickListener {
    final RedemActivity activity;
    RedemBackClickListener(RedemActivity redemActivity){
        activity = redemActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
