/*
 * Dialog button handler whose click takes no action of its own, so choosing it leaves the app as
 * it was.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener
{
    final VersionCheckCallback owner;

    UpdateCancelListener(final VersionCheckCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // do nothing
    }
}
