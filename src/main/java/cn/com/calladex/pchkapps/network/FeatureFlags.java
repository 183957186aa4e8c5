/*
 * Exposes a fixed compile-time flag marking this build as release, not development.
 */
package cn.com.calladex.pchkapps.network;

public class FeatureFlags {
    private static final boolean RELEASE = true;
    public static boolean isReleaseBuild(){
        return RELEASE;
    }

    public static boolean isDevBuild(){
        return !RELEASE;
    }
}
