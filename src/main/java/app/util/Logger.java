package app.util;

import cn.com.calladex.pchkapps.network.FeatureFlags;

public class Logger  {

    /**
     * Every level goes through this check, so nothing is logged unless FeatureFlags.isDevBuild()
     * is true.
     */
    public static boolean isEnabled()
    {
        b.e.a.d_2.a( "#FW#");
        return FeatureFlags.isDevBuild();
    }

    public static void info(String msgTemp) {
        if (isEnabled()) {
            final StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
            // Frame 3 depends on a fixed call depth; calling these methods through another helper
            // shifts which frame is read.
            String callerName = stElements[3].getFileName()+"("+stElements[3].getLineNumber()+") "+ stElements[3].getMethodName();
            b.e.a.d_2.b(msgTemp, new Object[0]);
        }
    }
    public static void warning(String msgTemp) {
        if (isEnabled()) {
            final StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
            String callerName = stElements[3].getFileName()+"("+stElements[3].getLineNumber()+") "+ stElements[3].getMethodName();
            b.e.a.d_2.c(msgTemp);
        }
    }
    /**
     * error does no stack lookup, unlike the other levels.
     */
    public static void error(String msgTemp) {
        if (isEnabled()) {
            b.e.a.d_2.b(msgTemp);
        }
    }
    public static void trace(String msgTemp) {
        if (isEnabled()) {
            final StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
            String callerName = stElements[3].getFileName()+"("+stElements[3].getLineNumber()+") "+ stElements[3].getMethodName();
            b.e.a.d_2.d(msgTemp);
        }
    }
    public static void debug(String msgTemp) {
        if (isEnabled()) {
            final StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
            String callerName = stElements[3].getFileName()+"("+stElements[3].getLineNumber()+") "+ stElements[3].getMethodName();
            b.e.a.d_2.a(msgTemp, new Object[0]);
        }
    }
}
