/*
 * Wraps one AsyncHttpClient so GET, POST and file-download requests share the same connection
 * settings and a cookie store that persists across launches. init must run before getInstance,
 * which otherwise returns null. The constructor builds the client through configureClient. Each
 * request method passes the stored context with the caller's handler, so results arrive through
 * the loopj callbacks rather than as return values.
 */
package app.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

public class HttpManager {
    private Context context;
    private static volatile HttpManager instance;


    public HttpManager(Context context)
    {

        this.context = context;
        configureClient();
    }

    public static void init(Context contextTemp){
        // The null check is unsynchronized. Once an instance exists, later calls keep it and
        // ignore their context.
        if(instance==null){
            instance = new HttpManager(contextTemp);
        }
    }

    private void configureClient()
    {
        client = new AsyncHttpClient();
        cookieStore = new PersistentCookieStore(context);
        client.setCookieStore(cookieStore);
        client.setMaxConnections(5);
        client.setUserAgent("Android_loopj/0");
        client.setTimeout(10 * 1000);
        // Zero retries, so a failed request is reported once and is not resent.
        client.setMaxRetriesAndTimeout(0, 10 * 1000);
    }

    private AsyncHttpClient client;
    /**
     * Static, so every instance shares one field, and each configureClient replaces the store in
     * it.
     */
    private static PersistentCookieStore cookieStore;

    public static HttpManager getInstance(){
        return instance;
    }

    public RequestHandle get(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
        return client.get(context, url, params, responseHandler);
    }

    /**
     * Unlike get and post, the RequestHandle is dropped, so the caller cannot cancel the download
     * through it.
     */
    public void downloadFile(String url, FileAsyncHttpResponseHandler responseHandler) {
        client.get(context, url, responseHandler);
    }

    public RequestHandle post(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
        return client.post(context,url,params,responseHandler);
    }
}
