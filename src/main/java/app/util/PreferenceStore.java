/*
 * Stores and reads string values in one private SharedPreferences file named by PREF_NAME, opened
 * from the given Context on each call.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    /**
     * Public and not final, so reassigning it moves all later reads and writes to another file.
     */
    public static String PREF_NAME = "FevaworksProjectTemp";
    public static void putString(Context context, String key, String val) {
        SharedPreferences preference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = preference.edit();
        prefEditor.putString(key, val);
        // commit writes synchronously and returns only after the value is stored.
        prefEditor.commit();
    }
    public static String getString(Context context, String key) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing key yields null.
        return mPrefs.getString(key, null);
    }
}
