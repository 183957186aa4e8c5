/*
 * Builds a device identifier as a UUID string from hashes of the telephony device id, SIM serial
 * and Android ID, and reports the platform SDK level.
 */
package cn.com.calladex.pchkapps.network;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

// Making UUID as device-id

public class DeviceUtils {

    public static String getDeviceUuid(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Concatenating with an empty string turns a null result into the text "null", so hashCode
        // never sees null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The Android ID hash fills the high 64 bits; the low 64 bits hold the device-id hash on
        // top and the serial hash below, masked so sign extension cannot overwrite the top half.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        String deviceId = deviceUuid.toString();
        return deviceId;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
