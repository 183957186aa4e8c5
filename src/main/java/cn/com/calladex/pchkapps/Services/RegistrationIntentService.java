/*
 * Gets this device's GCM token from InstanceID and hands it to CommonApi.registerUdid. It then
 * broadcasts REGISTRATION_COMPLETE through LocalBroadcastManager, whose "sent" extra tells
 * listeners whether the token was obtained and handed off.
 */
package cn.com.calladex.pchkapps.Services;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.util.Logger;
import cn.com.calladex.pchkapps.api.CommonApi;

import com.google.android.gms.iid.InstanceID;

public class RegistrationIntentService extends IntentService {

    private static final String[] SCOPES = {"global"};
    public static final String REGISTRATION_COMPLETE = "registrationComplete";


    public RegistrationIntentService() {
        super("RegIntentService");
    }

    private void sendTokenToServer(String token) {
        CommonApi.registerUdid(token, new RegistrationCallback(this));
    }

    /**
     * IntentService runs this on a worker thread, so the blocking getToken call does not hold up
     * the main thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        PreferenceManager.getDefaultSharedPreferences(this);
        boolean sent = false;
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken("YOUR_GCM_SENDER_ID",
                    "GCM", null);

            Logger.debug("GCM Registration Token received");
            sendTokenToServer(token);
            // sent turns true only when getToken and sendTokenToServer both return without
            // throwing; the server's reply arrives separately in RegistrationCallback.
            sent = true;
        } catch (Exception e) {
            Logger.info("GCM Registration failed: " + e);
        }

        // Notify that registration has completed; "sent" tells whether the token went out.
        Intent registrationComplete = new Intent(REGISTRATION_COMPLETE);
        // The broadcast also goes out after a caught failure, with sent false.
        registrationComplete.putExtra("sent", sent);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

}
