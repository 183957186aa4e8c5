/*
 * Wraps the shared device and app-version endpoints under v1/Commen. Each method builds
 * RequestParams carrying the current language from LocaleHelper and takes the Type of a type token
 * matching its callback. It then passes the URL from buildUrl and a JsonResponseHandler made from
 * that Type and the caller's callback to the inherited postRequest or getRequest. Results arrive
 * only through the callback, and the methods return nothing.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.AppVersionModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import app.util.Logger;

import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

public class CommonApi extends ApiClient {

    /**
     * Posts the device details; app_version and build_number are fixed strings set here, not read
     * from the installed package, so changing the reported build means editing these two lines.
     */
    public static void registerDevice(final String deviceId, final String version, final String deviceName, final JsonResponseHandler.ResultCallback<ApiModel<List>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());
        params.put("type", "Android");
        params.put("device_id", deviceId);
        params.put("version", version);
        params.put("name", deviceName);
        params.put("app_version", String.valueOf(11));
        params.put("build_number", "2.0.11");

        // Logs the full parameter set, including the device id and name.
        Logger.info("registerDevice" + params);
        final Type type = new DeviceRegisterTypeToken().getType();

        postRequest(buildUrl("v1/Commen/device_register"), params, new JsonResponseHandler(type, callback));
    }

    public static void registerUdid(final String udid, final JsonResponseHandler.ResultCallback<ApiModel<List>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());
        params.put("udid", udid);

        Logger.info("registerUDID" + params);
        final Type type = new DeviceIdTypeToken().getType();

        postRequest(buildUrl("v1/Commen/device_id"), params, new JsonResponseHandler(type, callback));
    }

    /**
     * Posts the setting string as given; nothing here checks its content.
     */
    public static void updateReceiveSetting(final String setting, final JsonResponseHandler.ResultCallback<ApiModel<List>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());
        params.put("setting", setting);

        final Type reqType = new UpdateReceiveTypeToken().getType();

        postRequest(buildUrl("v1/Commen/updateReceive"), params, new JsonResponseHandler(reqType, callback));
    }

    public static void fetchAppVersion(final JsonResponseHandler.ResultCallback<ApiModel<AppVersionModel>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());
        // The type sent here is lowercase android, unlike the Android sent by registerDevice.
        params.put("type", "android");

        final Type reqType = new AppVersionTypeToken().getType();

        getRequest(buildUrl("v1/Commen/appVersion"), params, new JsonResponseHandler(reqType, callback));
    }

}
