/*
 * Shows a web page in an embedded WebView, with the bar title and URL taken from intent extras.
 * init needs the WebView that initView finds; it configures the view, installs a link-interception
 * client and a file-chooser client, and loads the URL. Close links end the screen, policy links
 * and one encoded path open in an outside browser, and every other link loads inside the WebView.
 * File picker results return through onActivityResult to the pending callback.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import app.util.Logger;
import cn.com.calladex.pchkapps.R;

public class WebActivity extends BaseActivity {

    private String title;
    private String url;

    private WebView webView;
    private ContentLoadingProgressBar loadingBar;
    /**
     * Pending file chooser callback. onActivityResult delivers the picked URIs to it once and then
     * clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadMessage;


    @Override
    protected void init(){

        // The extras must carry title and url. When there are no extras, getExtras returns null
        // and the next line throws.
        Bundle extras = getIntent().getExtras();

        title = extras.getString("title");
        url = extras.getString("url");

        Logger.debug(url);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setBarTitle(title);
        setNavBg(R.color.navigationBarColor);

        getActionBarToolbar().setNavigationOnClickListener(new WebBackClickListener(this));

        toolbarTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);

        // Local file URLs are blocked for the page, but content URIs stay allowed.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new UrlOverrideClient());
        webView.loadUrl(url);

        webView.setWebChromeClient(new WebFileChooserClient(this));


    }

    @Override
    protected void initView(Bundle savedInstanceState){


        webView = (WebView)findViewById(R.id.webview);
        loadingBar = (ContentLoadingProgressBar)findViewById(R.id.loading_bar);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // API 21 and later use the multi-URI callback under request code 100. Older versions use
        // the single-URI callback under request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (requestCode != 100 || filePathCallback == null) {
                return;
            }
            // parseResult gives null when the user cancels, and passing null still completes the
            // page's pending chooser.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            filePathCallback.onReceiveValue(results);
            // Clearing the callback stops a second result from reaching a callback that has
            // already been answered.
            filePathCallback = null;
        } else {
            // For example, request code 2 shows the upload failure toast, while request code 1
            // with no pending callback returns silently.
            if (requestCode != 1 || uploadMessage == null) {
                if (requestCode != 1) {

                    Toast.makeText(getActivity().getApplicationContext(), "Failed to Upload Image",
                            Toast.LENGTH_LONG).show();
                }
                return;
            }
            Uri result = null;
            // Only a RESULT_OK result with data yields a URI; in every other case null is
            // delivered.
            if (data != null && resultCode == RESULT_OK)
                result = data.getData();

            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }


    public class UrlOverrideClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // An exact match on either close address ends the screen instead of loading the page.
            if(url.equals("https://www.station-app.example/zh-TW/close") || url.equals("https://www.station-app.example/en/close")){
                onBackPressed();
                return true;
            }else if(url.contains("privacy-policy-and-terms-and-conditions") || url.contains("%E9%97%9C%E6%96%BC%E6%88%91%E5%80%91")){
                Intent openUrlIntent = new Intent(Intent.ACTION_VIEW , Uri.parse(url));
                openUrlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent first targets one browser package. If that package is missing, the
                // catch clears the package so the system picks any app that handles the link.
                openUrlIntent.setPackage("com.android.chrome");
                try {
                    startActivity(openUrlIntent);
                } catch (ActivityNotFoundException ex) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    openUrlIntent.setPackage(null);
                    startActivity(openUrlIntent);
                }
                return true;
            }
            // All other links load in the same WebView, and returning true tells the WebView that
            // the app handled the navigation.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected int getLayoutResource() {
        return(R.layout.activity_web);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is tracked under its title each time the screen returns to the foreground, not
        // only when it is first created.
        trackPage(title);
    }
}
