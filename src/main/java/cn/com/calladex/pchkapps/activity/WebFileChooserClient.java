/*
 * Lets pages in the web view open a file picker built from the page's chooser parameters. The
 * WebView's callback is stored on the activity, and the picker is started with request code 100
 * for the activity's result handling.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class WebFileChooserClient extends WebChromeClient {
    final WebActivity activity;

    WebFileChooserClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Double check that we don't have any existing callbacks
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }
        activity.filePathCallback = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        try {
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            // If no app can handle the picker intent, the stored callback is dropped and false is
            // returned, telling the WebView the chooser was not shown.
            activity.filePathCallback = null;
            Toast.makeText(activity.getActivity().getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
