/*
 * Toolbar back click for SettingActivity that calls onBackPressed, the same as the system back
 * key.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class SettingBackListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingBackListener(SettingActivity settingActivity){
        activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
