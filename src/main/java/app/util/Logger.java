/*
 * Sends app log messages to the orhanobut Logger under the tag "#FW#", but only when
 * FeatureFlags.isDevBuild reports a development build. Every level first calls isEnabled, which
 * repeats the library's init before checking that flag. Each level uses a different library call:
 * info uses i, warning uses t, error uses json, trace uses xml and debug uses d.
 */
package app.util;

import cn.com.calladex.pchkapps.network.FeatureFlags;

public class Logger  {

    public static boolean isEnabled()
    {
        // init runs on every check, before the flag is read, so release builds also repeat it on
        // each log call.
        com.orhanobut.logger.Logger.init( "#FW#");
        return FeatureFlags.isDevBuild();
    }

    public static void info(String msgTemp) {
        if (isEnabled()) {
            final StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
            String callerName = stElements[3].getFileName()+"("+stElements[3].getLineNumber()+") "+ stElements[3].getMethodName();
            com.orhanobut.logger.Logger.i(msgTemp);
        }
    }
    public static void warning(String msgTemp) {
        if (isEnabled()) {
            final StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
            String callerName = stElements[3].getFileName()+"("+stElements[3].getLineNumber()+") "+ stElements[3].getMethodName();
            com.orhanobut.logger.Logger.t(msgTemp);
        }
    }
    public static void error(String msgTemp) {
        if (isEnabled()) {
            // Unlike the other levels, the message goes to the library's json method rather than
            // to an error-level call.
            com.orhanobut.logger.Logger.json(msgTemp);
        }
    }
    public static void trace(String msgTemp) {
        if (isEnabled()) {
            final StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
            String callerName = stElements[3].getFileName()+"("+stElements[3].getLineNumber()+") "+ stElements[3].getMethodName();
            com.orhanobut.logger.Logger.xml(msgTemp);
        }
    }
    public static void debug(String msgTemp) {
        if (isEnabled()) {
            final StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
            String callerName = stElements[3].getFileName()+"("+stElements[3].getLineNumber()+") "+ stElements[3].getMethodName();
            com.orhanobut.logger.Logger.d(msgTemp);
        }
    }
}
