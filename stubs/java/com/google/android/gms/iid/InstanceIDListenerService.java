// Stand-in for Google Play services Instance ID: InstanceIDListenerService.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service base for token refresh notices; the stand-in token never changes, so none come.
 */
public class InstanceIDListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
