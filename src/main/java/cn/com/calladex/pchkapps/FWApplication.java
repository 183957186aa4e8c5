/*
 * Application class, built on SugarApp for the Sugar ORM database, that sets up process-wide
 * services at start. These are crash reporting, the preference and context holders, locale, the
 * shared HttpManager, the view helper and Fresco image loading. It then starts two requests: a
 * station sync handled by StationSyncCallback and a login check handled by MemberCallback. Their
 * results land in the database and in the static member and point fields. The analytics Tracker is
 * created lazily on first use.
 */
package cn.com.calladex.pchkapps;

import app.http.HttpManager;
import app.util.AppContextHolder;
import app.util.Logger;
import cn.com.calladex.pchkapps.Models.MemberModel;
import cn.com.calladex.pchkapps.Models.PointModel;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.api.MemberApi;
import cn.com.calladex.pchkapps.api.StationApi;
import cn.com.calladex.pchkapps.network.AppPrefs;
import cn.com.calladex.pchkapps.network.LocaleHelper;
import cn.com.calladex.pchkapps.network.ViewHelper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.orm.SugarApp;

import io.fabric.sdk.android.Fabric;

public class FWApplication extends SugarApp {
    private static boolean debugEnabled;
    /**
     * Both stay null until the callbacks succeed; point is fetched only for a member with a
     * "discount" card.
     */
    public static MemberModel member;
    public static PointModel point;
    private Tracker tracker;

    /**
     * Synchronized so concurrent first calls create only one tracker.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics ga = GoogleAnalytics.getInstance(this);
            tracker = ga.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set up Fabric
        Fabric.with(this, new com.crashlytics.android.Crashlytics());
        Logger.warning("## Applicaiton Start - onCreate ##");

        //Set Pref context
        AppPrefs.setContext(this);

        BaseActivity.setAppOpenFromRootActivity(false);


        //set the Application Context Holder
        AppContextHolder.setContext(this);
        LocaleHelper.applyDefaultLocale(this);
        HttpManager.init(this);
        ViewHelper.appContext = getApplicationContext();

        Fresco.initialize(this.getApplicationContext());

        // onCreate does not wait for these replies, so the station table, member and point may
        // still hold old or null values when the first screen starts.
        StationApi.getStationList(new StationSyncCallback(this));

        MemberApi.checkLogin(new MemberCallback(this));

        Logger.warning("## Applicaiton Start - onCreate Finished ##");
    }

    public static void setDebugEnabled(boolean debugEnabledTemp) {
        FWApplication. debugEnabled = debugEnabledTemp;
    }
}
