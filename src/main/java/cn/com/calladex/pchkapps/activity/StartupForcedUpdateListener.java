/*
 * Handler for the update button of the forced-update dialog shown by AppVersionCallback: it builds
 * an ACTION_VIEW intent for the reply's link and starts it from MainActivity.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.AppVersionModel;

/**
 * Update button of the forced-update dialog; it opens the link from the version response.
 */
class StartupForcedUpdateListener implements DialogInterface.OnClickListener {
    final AppVersionCallback parentCallback;
    final ApiModel model;
    StartupForcedUpdateListener(AppVersionCallback appVersionCallback, ApiModel data) {
        this.parentCallback = appVersionCallback;
        this.model = data;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The raw model is cast back to AppVersionModel, so it must be the same response
        // AppVersionCallback received.
        String linkStr = ((AppVersionModel) model.data).link;

        // ACTION_VIEW with the link as its data hands the URI to whichever installed app resolves
        // it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(linkStr));
        // The intent is started from parentCallback's mainActivity, so that activity has to be
        // alive when the button is clicked.
        parentCallback.mainActivity.startActivity(browserIntent);
    }
}
