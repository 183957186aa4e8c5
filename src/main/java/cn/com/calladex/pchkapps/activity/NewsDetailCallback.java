/*
 * Handles the news detail reply for NewsDetailActivity. On success it fills the title and content
 * labels, stores the share URL, image and title on the activity, and loads the image with Picasso.
 * The thumbnail then opens the full photo through PhotoOpenListener. On failure the labels fall
 * back to title and content values the activity already holds. Both paths hide the loading dialog
 * and log a page view.
 */
package cn.com.calladex.pchkapps.activity;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.NewsModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;

import com.squareup.picasso.Picasso;

import app.util.Logger;

class NewsDetailCallback implements JsonResponseHandler.ResultCallback<ApiModel<NewsModel>> {

    final NewsDetailActivity activity;

    NewsDetailCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModel<NewsModel> result) {

        activity.showLoadingDialog(false);

        NewsModel detail = result.data;

        activity.title_lbl.setText(detail.title);
        activity.content_lbl.setText(detail.mobile_content);

        activity.share_url = detail.share_url;
        activity.mobile_image = detail.mobile_image;
        activity.title = detail.title;

        // A missing or empty image skips the image, as in onFailure.
        if (activity.mobile_image != null && !activity.mobile_image.isEmpty()) {

            // Spaces become %20 so Picasso gets a valid URL: "a b.jpg" becomes "a%20b.jpg".
            String url = activity.mobile_image.replaceAll(" ", "%20");

            Picasso.with(activity.getActivity())
                    .load(url)
                    .into(activity.thumbnail);

            // The tap handler is attached only when there is an image. PhotoOpenListener reads
            // mobile_image again at tap time.
            activity.thumbnail.setOnClickListener(new PhotoOpenListener(this));

        }

        // The page name is the toolbar title, then "-", then the news title.
        activity.trackPage(activity.toolbarTitle.getText().toString() + "-" + activity.title_lbl.getText()
                .toString());

    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);

        Logger.info(message);

        // Falls back to the activity's own title and content, which keep any values stored
        // earlier.
        activity.title_lbl.setText(activity.title);
        activity.content_lbl.setText(activity.content);

        if (activity.mobile_image != null && !activity.mobile_image.isEmpty()) {
            String url = activity.mobile_image.replaceAll(" ", "%20");

            Picasso.with(activity.getActivity())
                    .load(url)
                    .into(activity.thumbnail);
        }

        activity.trackPage(activity.toolbarTitle.getText().toString() + " - " + activity.title_lbl.getText()
                .toString());
    }

}
