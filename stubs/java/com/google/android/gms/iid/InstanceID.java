// Stand-in for Google Play services Instance ID: InstanceID.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Gives a token computed from the device's ANDROID_ID, the sender and the scope, so the same
 * device and sender always get the same token.
 */
public class InstanceID {
    private final Context context;

    private InstanceID(Context context) {
        this.context = context;
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        // Made locally, never throwing; the library requests it from the server, throwing
        // IOException on failure.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + ":" + authorizedEntity + ":" + scope;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
