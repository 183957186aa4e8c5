package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the news image in SinglePhotoActivity when the thumbnail is tapped.
 */
class PhotoOpenListener implements View.OnClickListener {

    final NewsDetailCallback activity;

    PhotoOpenListener(NewsDetailCallback this_) {
        activity = this_;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity.getActivity(),
                SinglePhotoActivity.class);
        Bundle extras = new Bundle();
        // Spaces are escaped so the value works as a URL. For example, "a b.jpg" becomes
        // "a%20b.jpg".
        extras.putString("url", activity.activity.mobile_image.replaceAll(" ", "%20"));
        intent.putExtras(extras);
        activity.activity.startActivity(intent);

    }

}
