/*
 * Draws the four-card news menu, picking each card's look by its position rather than by its data.
 * Position 0 is e-coupons, 1 promotion events, 2 redemption and 3 station news; any later position
 * falls back to the e-coupon look. The only per-row data is the count string read from
 * fragment.items at the same position. That count appears in the badge and is substituted into the
 * item_read_now template together with the section name. CountCallback fills that list in the same
 * order.
 */
package cn.com.calladex.pchkapps.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cn.com.calladex.pchkapps.R;

import app.util.ItemListAdapter;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;

class NewsMenuAdapter extends ItemListAdapter<String> {
    final NewsMenuFragment fragment;

    NewsMenuAdapter(NewsMenuFragment fragment, Context context, ArrayList data) {
        super(context, data);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowview;
        if (convertView == null) {
            // Every switch branch below sets the background, title, logo, badge and detail. So
            // nothing from a recycled row's previous card carries over.
            rowview = inflater.inflate(R.layout.materialrecents_recent_card, null);

        } else {
            rowview = convertView;
        }

        RelativeLayout top_part = (RelativeLayout) rowview.findViewById(R.id.top_part);

        AppCompatImageView logo = (AppCompatImageView) rowview.findViewById(R.id.logo);
        FWTextView title = (FWTextView) rowview.findViewById(R.id.title);
        FWTextView badge = (FWTextView) rowview.findViewById(R.id.badge);
        FWTextView detail = (FWTextView) rowview.findViewById(R.id.detail);
        // Reads fragment.items rather than the adapter item. position must be below items.size(),
        // or get throws IndexOutOfBoundsException.
        String count = fragment.items.get(position);

        // A fixed mapping from position to section colour, title and logo.
        switch (position) {
            case 0:
                top_part.setBackgroundColor( ContextCompat.getColor(fragment.getContext(), R.color.news_list_item_1) );
                title.setText( getString(R.string.ecounpon) );
                logo.setImageResource( R.drawable.section_1_logo );
                badge.setText( count );
                // The detail text is item_read_now with every {num} replaced by the count and
                // every {name} by the section title. For example, a count of "5" at position 0
                // puts "5" and the ecounpon string into the template.
                detail.setText(
                        getString(R.string.item_read_now)
                                .replace("{num}", count)
                                .replace("{name}", getString(R.string.ecounpon) )
                );
                break;

            case 1:
                top_part.setBackgroundColor( ContextCompat.getColor(fragment.getContext(), R.color.news_list_item_5) );
                title.setText( getString(R.string.promotion_event) );
                logo.setImageResource( R.drawable.section_6_logo );
                badge.setText( count );
                detail.setText(
                        getString(R.string.item_read_now)
                                .replace("{num}", count)
                                .replace("{name}", getString(R.string.promotion_event) )
                );
                break;

            case 2:
                top_part.setBackgroundColor( ContextCompat.getColor(fragment.getContext(), R.color.news_list_item_2) );
                title.setText( getString(R.string.redem) );
                logo.setImageResource( R.drawable.section_3_logo );
                badge.setText( count );
                detail.setText(
                        getString(R.string.item_read_now)
                                .replace("{num}", count)
                                .replace("{name}", getString(R.string.redem) )
                );
                break;

            case 3:
                top_part.setBackgroundColor( ContextCompat.getColor(fragment.getContext(), R.color.news_list_item_4) );
                title.setText( getString(R.string.station_news) );
                logo.setImageResource( R.drawable.section_7_logo );
                badge.setText( count );
                detail.setText(
                        getString(R.string.item_read_now)
                                .replace("{num}", count)
                                .replace("{name}", getString(R.string.station_news) )
                );
                break;

            // Positions above 3 reuse the position-0 e-coupon look.
            default:
                top_part.setBackgroundColor( ContextCompat.getColor(fragment.getContext(), R.color.news_list_item_1) );
                title.setText( getString(R.string.ecounpon) );
                logo.setImageResource( R.drawable.section_1_logo );
                badge.setText( count );
                detail.setText(
                        getString(R.string.item_read_now)
                                .replace("{num}", count)
                                .replace("{name}", getString(R.string.ecounpon) )
                );
                break;
        }

        return rowview;
    }
}
