/*
 * Renders each intro menu row with its label text plus a logo and a background colour chosen from
 * the row position. The ListView recycles rows, so getView sets all three on every call, and a
 * reused row never keeps another position's look.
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

class IntroMenuAdapter extends ItemListAdapter<String> {
    final IntroMenuFragment fragment;

    IntroMenuAdapter(IntroMenuFragment theFragment, Context context, ArrayList<String> items) {
        super(context, items);
        this.fragment = theFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row is reused as it is; only a null convertView is inflated from
        // cell_intro_menu.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.cell_intro_menu, null);
        }

        FWTextView nameText = (FWTextView) convertView.findViewById(R.id.name);
        nameText.setText(this.getItem(position));

        AppCompatImageView logoImage = (AppCompatImageView)convertView.findViewById(R.id.logo);
        // Positions 1 to 4 map to intro_2 through intro_5 and their matching colours. Position 0,
        // and any position above 4, falls to default and gets intro_1. With the five items from
        // IntroMenuFragment, row 3 shows intro_4 on intro_item_bg_4.
        switch (position) {
            case 1:
                logoImage.setImageResource(R.drawable.intro_2);
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.intro_item_bg_2));
                break;
            case 2:
                logoImage.setImageResource(R.drawable.intro_3);
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.intro_item_bg_3));
                break;
            case 3:
                logoImage.setImageResource(R.drawable.intro_4);
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.intro_item_bg_4));
                break;
            case 4:
                logoImage.setImageResource(R.drawable.intro_5);
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.intro_item_bg_5));
                break;
            default:
                logoImage.setImageResource(R.drawable.intro_1);
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.intro_item_bg_1));
                break;
        }

        return convertView;
    }
}
