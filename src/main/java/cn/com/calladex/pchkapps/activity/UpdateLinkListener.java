/*
 * Positive-button handler for the optional update dialog. It opens the reply's download link with
 * an ACTION_VIEW intent.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.AppVersionModel;

class UpdateLinkListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback owner;
    final ApiModel model;

    UpdateLinkListener(VersionCheckCallback owner, ApiModel model) {

        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // model is a raw ApiModel, so data needs an explicit cast to AppVersionModel.
        AppVersionModel data = (AppVersionModel) this.model.data;
        final String url = data.link;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Started from the owning callback's activity, since a dialog click listener carries no
        // context of its own.
        owner.activity.startActivity(intent);
    }
}
