/*
 * Dialog button handler that opens the update link from a version-check reply in another app,
 * starting it from the activity held by VersionCheckCallback.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.AppVersionModel;

class ResumeForcedUpdateListener implements DialogInterface.OnClickListener
{
    final VersionCheckCallback owner;
    final ApiModel model;

    ResumeForcedUpdateListener(final VersionCheckCallback owner, final ApiModel model)
    {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // model.data has to be an AppVersionModel; any other payload makes this cast throw.
        String url = ((AppVersionModel) model.data).link;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        owner.activity.startActivity(intent);
    }
}
