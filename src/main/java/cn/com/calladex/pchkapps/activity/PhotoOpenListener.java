/*
 * Opens SinglePhotoActivity when the news thumbnail is tapped, passing the image URL, with spaces
 * encoded as %20, in the "url" extra.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PhotoOpenListener implements View.OnClickListener {

    final NewsDetailCallback callback;

    PhotoOpenListener(NewsDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(callback.activity.getActivity(),
                SinglePhotoActivity.class);
        Bundle extras = new Bundle();
        // Reads mobile_image at tap time, so the photo screen gets whatever image the activity
        // holds at that moment.
        extras.putString("url", callback.activity.mobile_image.replaceAll(" ", "%20"));
        intent.putExtras(extras);
        callback.activity.startActivity(intent);

    }

}
