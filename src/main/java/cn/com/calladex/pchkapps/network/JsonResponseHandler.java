package cn.com.calladex.pchkapps.network;

import android.os.AsyncTask;

import app.util.Logger;

import cn.com.calladex.pchkapps.Models.NormalModel;
import cn.com.calladex.pchkapps.activity.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Turns an HTTP text response into an object of the given type and hands it to the callback; a
 * login-required reply also notifies BaseActivity.
 */
public class JsonResponseHandler<T> extends TextHttpResponseHandler {

    private ResultCallback listener;
    private Type type;

    public JsonResponseHandler(Type type, final ResultCallback<T> listener) {
        this.type = type;
        this.listener = listener;
    }

    public interface ResultCallback<T> {
        void onSuccess(T response);

        void onFailure(String msg);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        Logger.info(responseString);


        if (listener != null) {
            // Passes the raw response body, not the throwable's message, so msg may be null when
            // nothing came back.
            listener.onFailure(responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Logger.error(responseString);

        // A first light parse reads only the shared msg field, so the login check works whatever T
        // is. An empty body parses to null and a body without msg leaves it null; a body that isn't
        // JSON, such as a Wi-Fi login page, fails the full parse too and reaches onFailure there.
        NormalModel normalModel = null;
        try {
            normalModel = new Gson().fromJson(responseString, NormalModel.class);
        } catch (JsonParseException e) {
            Logger.info(e.toString());
        }
        if (normalModel != null && "LOGIN_REQUEST".equals(normalModel.msg)) {
            if (BaseActivity.invalidCallback != null)
                BaseActivity.invalidCallback.onLoginRequired();
        }

        // The full parse still runs after a login prompt, so the listener may also receive a
        // result.
        new ParseTask<T>(this.type, responseString, this.listener).execute();
    }

    public interface InvalidCallback {
        void onLoginRequired();
    }

    // Parses the response body into the requested type off the main thread
    private class ParseTask<T> extends AsyncTask<Void, Void, T> {
        private String json;
        private Type type;
        private ResultCallback<T> listener;

        public ParseTask(final Type type, final String json, final ResultCallback<T> listener) {
            this.type = type;
            this.json = json;
            this.listener = listener;
        }

        /**
         * Any Gson failure becomes null, which onPostExecute hands to onFailure.
         */
        private T parseJson(final String json) {
            try {
                T resp = new Gson().fromJson(json, type);
                return resp;
            }
            catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

        @Override
        protected void onPostExecute(T t) {
            Logger.warning("onPostExecute");
            // A body that gives no result goes to onFailure; a cancelled task calls nothing.
            if( this.listener != null && !this.isCancelled() && t != null ){
                Logger.warning("onPostExecute:onSuccess(T)");
                this.listener.onSuccess(t);
            } else if (this.listener != null && !this.isCancelled()) {
                this.listener.onFailure(this.json);
            }
        }

        @Override
        protected T doInBackground(Void... voids) {
            // Runs off the main thread; onPostExecute then delivers the result on the main thread.
            return parseJson(json);
        }
    }


}
