/*
 * Wraps PreferenceStore string storage for three app settings (language, notification choice and
 * tutorial state) under fixed keys. Every getter and setter uses the one static context, so
 * setContext must run before any of them.
 */
package cn.com.calladex.pchkapps.network;

import android.content.Context;

import app.util.PreferenceStore;

public class AppPrefs {

    /**
     * Shared by every method below and null until setContext assigns it.
     */
    private static Context context;

    public static void setContext(Context context) {
        AppPrefs.context = context;
    }

    public static void setLanguage(String language) {
        PreferenceStore.putString(context, "LANGUAGE", language);
    }

    public static void setReceiveNotify(String receiveNotify){
        PreferenceStore.putString(context, "RECEIVE_NOTIFY", receiveNotify);
    }

    public static void setFinishTutorial(String finishTutorial){
        PreferenceStore.putString(context, "FINISH_TUTORIAL", finishTutorial);
    }

    public static String getLanguage() {
        return PreferenceStore.getString(context, "LANGUAGE");
    }

    public static String getReceiveNotify() {
        return PreferenceStore.getString(context, "RECEIVE_NOTIFY");
    }

    public static String getFinishTutorial() {
        return PreferenceStore.getString(context, "FINISH_TUTORIAL");
    }
}
