/*
 * Builds the discount card screen's rows from the activity's current card. Row 0 is the mobile
 * image, row 1 is the title and content, and each later row is a button whose label comes from the
 * activity's items list at the same position. A fresh view is inflated on every call, because the
 * three row kinds use different layouts and convertView is never reused.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.calladex.pchkapps.R;

import com.squareup.picasso.Picasso;

import fw.framework.Ui.FWTextView;

import app.util.ItemListAdapter;

import java.util.ArrayList;

class DiscountCardAdapter extends ItemListAdapter<String> {
    final DiscountCardActivity activity;

    DiscountCardAdapter(DiscountCardActivity activity, Context context, ArrayList<String> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        View vi;
        // The row's position alone picks the layout: position 2 inflates cell_tnc_btn and takes
        // its label from activity.items.get(2).
        if (position == 0) {
            vi = inflater.inflate(R.layout.cell_image, null);
            AppCompatImageView thumbnail = (AppCompatImageView) vi.findViewById(R.id.thumbnail);
            // The image is requested only when image_mobile is non-empty; with an empty string the
            // thumbnail stays as the layout defines it.
            if (!activity.card.image_mobile.isEmpty()) {
                // Picasso fetches the image asynchronously and sets it on the thumbnail once it
                // arrives, so the row is returned before the image shows.
                Picasso.with(activity.getActivity())
                        .load(activity.card.image_mobile)
                        .into(thumbnail);
            }
        } else if (position == 1) {
            vi = inflater.inflate(R.layout.cell_discount_content, null);
            FWTextView title = (FWTextView) vi.findViewById(R.id.title);
            FWTextView content = (FWTextView) vi.findViewById(R.id.content);
            title.setText(activity.card.title);
            content.setText(activity.card.mobile_content);
        } else {
            vi = inflater.inflate(R.layout.cell_tnc_btn, null);
            FWTextView title = (FWTextView) vi.findViewById(R.id.title);
            // Labels are looked up by row position, so items must line up with the list
            // including its first two rows. A missing entry is caught and leaves the title unset.
            try {
                title.setText(activity.items.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return vi;
    }
}
