/*
 * Renders one favourite-coupon row per CouponModel and reuses recycled rows. An "enabled" coupon
 * shows its date limit and the redeem button on a white background. Any other status hides the
 * button, greys the text and background, and replaces the date with a message picked by the status
 * string. CouponClickListener applies the same "enabled" test to decide whether a tap opens
 * redemption.
 */
package cn.com.calladex.pchkapps.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cn.com.calladex.pchkapps.Models.CouponModel;
import cn.com.calladex.pchkapps.R;

import app.util.ItemListAdapter;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;

class CouponAdapter extends ItemListAdapter<CouponModel> {
    final FavCouponFragment fragment;

    CouponAdapter(FavCouponFragment fragment, Context context, ArrayList data) {
        super(context, data);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowview;
        // A new row is inflated only when no recycled one is given. A recycled row keeps the
        // colours and visibility set for its previous coupon, so both branches below set them
        // again.
        if (convertView == null) {
            rowview = inflater.inflate(R.layout.cell_fav_coupon, null);
        }
        else {
            rowview = convertView;
        }
        FWTextView title = (FWTextView) rowview.findViewById(R.id.title);
        FWTextView sub_title = (FWTextView) rowview.findViewById(R.id.sub_title);
        FWTextView lbl_date = (FWTextView) rowview.findViewById(R.id.date_lbl);
        AppCompatImageView redeem_btn = (AppCompatImageView) rowview.findViewById(R.id.redeem_btn);

        title.setText( getItem(position).title );
        sub_title.setText( getItem(position).sub_title );

        CouponModel coupon = getItem(position);

        // coupon.status must be non-null, since equals is called on it.
        if ( coupon.status.equals("enabled") ) {
            // The label is the date_limit string, then " : ", then the coupon's display_date.
            lbl_date.setText( getString(R.string.date_limit) + " : " + coupon.display_date );
            // A reused row may come from a greyed one: restore the cell_fav_coupon look.
            redeem_btn.setVisibility(View.VISIBLE);
            title.setTextColor( ContextCompat.getColor(fragment.getActivity(), R.color.news_list_item_1) );
            rowview.setBackgroundColor( ContextCompat.getColor(fragment.getActivity(), R.color.white) );
        }
        else {
            // Every non-enabled status hides the redeem button and greys the row.
            redeem_btn.setVisibility(View.GONE);

            title.setTextColor( ContextCompat.getColor(fragment.getActivity(), R.color.main_font_color) );
            sub_title.setTextColor( ContextCompat.getColor(fragment.getActivity(), R.color.main_font_color) );
            rowview.setBackgroundColor( ContextCompat.getColor(fragment.getActivity(), R.color.disable_grey) );

            // Statuses are matched exactly. A status other than these four leaves lbl_date with
            // whatever text the inflated or recycled row already had.
            if ( coupon.status.equals("redemed") ) {
                lbl_date.setText( getString(R.string.redemed) );
            }

            if ( coupon.status.equals("expired") ) {
                lbl_date.setText( getString(R.string.redem_end) );
            }

            if ( coupon.status.equals("qty_over") ) {
                lbl_date.setText( getString(R.string.qty_over) );
            }

            if ( coupon.status.equals("not_start") ) {
                lbl_date.setText( getString(R.string.not_start) );
            }
        }

        return rowview;
    }
}
