/*
 * Reacts to the push notification switch. It saves "y" or "n" in the app preferences and sends
 * that stored value to the server. When Google Play services is available, it also starts the
 * registration service, whether the switch was turned on or off.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.widget.CompoundButton;

import cn.com.calladex.pchkapps.Services.RegistrationIntentService;
import cn.com.calladex.pchkapps.api.CommonApi;
import cn.com.calladex.pchkapps.network.AppPrefs;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

class PushCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingListAdapter owner;

    PushCheckedListener(SettingListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            AppPrefs.setReceiveNotify("y");
        } else {
            AppPrefs.setReceiveNotify("n");
        }

        // The value is read back from preferences instead of using isChecked, so the server
        // receives exactly what was just stored.
        CommonApi.updateReceiveSetting(AppPrefs.getReceiveNotify(), new NotifyCallback(this));

        // Any result other than SUCCESS, such as missing or outdated services, skips starting the
        // service.
        boolean isInstalled = GooglePlayServicesUtil.isGooglePlayServicesAvailable(owner.activity.getApplication()) == ConnectionResult.SUCCESS;

        if(isInstalled){
            Intent intent = new Intent(owner.activity.getApplicationContext(), RegistrationIntentService.class);
            owner.activity.startService(intent);
        }
    }

}
