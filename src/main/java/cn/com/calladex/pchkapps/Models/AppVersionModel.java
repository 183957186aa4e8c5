/*
 * Plain holder of version data, with public fields and no logic.
 */
package cn.com.calladex.pchkapps.Models;

/**
 * Latest app version on the server, whether the update is forced, and where to get it.
 */
public class AppVersionModel {
    public String version;

    public boolean force_update;

    public String link;
}
