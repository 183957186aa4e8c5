/*
 * Shows one zoomable photo full screen with no toolbar, loaded from the url string in the
 * launching intent's extras.
 */
package cn.com.calladex.pchkapps.activity;

import android.net.Uri;
import android.os.Bundle;

import app.util.Logger;

import cn.com.calladex.pchkapps.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class SinglePhotoActivity extends BaseActivity {


    private PhotoDraweeView photoView;
    private String url;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_single_photo;
    }

    @Override
    protected boolean withToolBar() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        photoView = findViewById(R.id.photo_drawee_view);
    }

    @Override
    protected void init() {
        // The intent must carry extras holding a url; the string is parsed into a Uri as given.
        url = getIntent().getExtras().getString("url");
        Logger.debug(url);
        photoView.setPhotoUri(Uri.parse(url));
    }
}
