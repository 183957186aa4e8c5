/*
 * Handles the reply to CommonApi.registerDevice sent from MainActivity.init. A reply logs its
 * status and message, and starts RegistrationIntentService only when Google Play services report
 * SUCCESS. A failure is only logged.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Services.RegistrationIntentService;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import app.util.Logger;

import java.util.List;

class RegistrationCallback implements JsonResponseHandler.ResultCallback<ApiModel<List>>
{
    final MainActivity activity;

    RegistrationCallback(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<List> response)
    {
        Logger.warning(response.status + " - " + response.msg);

        // The service start happens at most once per MainActivity instance, because registerDevice
        // is guarded by the registered flag.
        if (activity.isPlayServicesAvailable())
        {
            // Start IntentService to register this application.
            Intent intent = new Intent(activity.getApplicationContext(), RegistrationIntentService.class);
            activity.startService(intent);
        }
    }

    @Override
    public void onFailure(String msg)
    {
        Logger.info(msg);
    }
}
