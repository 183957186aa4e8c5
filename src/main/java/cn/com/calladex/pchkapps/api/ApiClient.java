/*
 * Shared base for the API classes: it builds request URLs from a base address and sends GET, POST
 * and file downloads through the HttpManager singleton.
 */
package cn.com.calladex.pchkapps.api;

import app.http.HttpManager;
import cn.com.calladex.pchkapps.network.FeatureFlags;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

public class ApiClient {

    public static String getBaseUrl() {
        if (FeatureFlags.isReleaseBuild()) {
        }

       // Read from the station.api.url system property on every call, so setting it at runtime
       // redirects later requests; otherwise the built-in default is used.
       return System.getProperty("station.api.url", "https://www.station-app.example/api/index.php/");
    }

    public static String getWebUrl() {
        if (FeatureFlags.isReleaseBuild()) {
        }

            return System.getProperty("station.web.url", "https://www.station-app.example/");
    }

    protected static String buildUrl(String remotePath) {
        // Plain concatenation, and the default base ends with a slash, so paths such as
        // "v1/oil/list" are passed without a leading one.
        return getBaseUrl() + remotePath;
    }

    protected static void postRequest(String url, RequestParams requestParams,
                                      TextHttpResponseHandler textHttpResponseHandler) {
        // Each request helper calls prepare with the final URL before handing it to HttpManager.
        prepare(url);
        HttpManager.getInstance().post(url, requestParams, textHttpResponseHandler);
    }

    protected static void getRequest(String url, RequestParams requestParams,
                                     TextHttpResponseHandler textHttpResponseHandler) {
        prepare(url);
        HttpManager.getInstance().get(url, requestParams, textHttpResponseHandler);
    }

    protected static void downloadRequest(String url, FileAsyncHttpResponseHandler fileResponseHandler) {
        prepare(url);
        HttpManager.getInstance().downloadFile(url, fileResponseHandler);
    }

    private static void prepare(String url) {
    }

}
