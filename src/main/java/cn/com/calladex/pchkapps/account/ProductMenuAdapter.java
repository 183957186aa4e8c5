/*
 * Renders the product menu's string items. Each row's text comes from its item, while its logo and
 * background are chosen by position. Positions 1, 2 and 3 get product_3, product_2 and product_4
 * with backgrounds 2, 3 and 4. Position 0, and any position past 3, gets product_1 with background
 * 1.
 */
package cn.com.calladex.pchkapps.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cn.com.calladex.pchkapps.R;

import app.util.ItemListAdapter;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;

class ProductMenuAdapter extends ItemListAdapter<String> {

    final ProductMenuFragment fragment;

    ProductMenuAdapter(ProductMenuFragment fragment, Context context, ArrayList data) {
        super(context, data);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowview;
        if (convertView == null) {
            // The switch below sets both logo and background on every path, so a recycled row is
            // fully restyled.
            rowview = inflater.inflate(R.layout.cell_intro_menu, null);

        } else {
            rowview = convertView;
        }

        FWTextView stationName = (FWTextView) rowview.findViewById(R.id.name);
        stationName.setText( getItem(position) );

        AppCompatImageView logo = (AppCompatImageView) rowview.findViewById(R.id.logo);


        // Drawable numbers do not follow position: position 1 shows product_3, and position 3
        // shows product_4.
        switch (position) {
            case 1:
                logo.setImageResource( R.drawable.product_3 );
                rowview.setBackgroundColor( ContextCompat.getColor(context, R.color.product_item_bg_2) );
                break;

            case 2:
                logo.setImageResource( R.drawable.product_2 );
                rowview.setBackgroundColor( ContextCompat.getColor(context, R.color.product_item_bg_3) );
                break;

            case 3:
                logo.setImageResource( R.drawable.product_4 );
                rowview.setBackgroundColor( ContextCompat.getColor(context, R.color.product_item_bg_4) );
                break;

            // Covers position 0 and any position past 3.
            default:
                logo.setImageResource( R.drawable.product_1 );
                rowview.setBackgroundColor( ContextCompat.getColor(context, R.color.product_item_bg_1) );
                break;
        }


        return rowview;
    }
}
