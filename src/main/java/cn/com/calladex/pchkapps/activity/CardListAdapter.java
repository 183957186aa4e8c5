/*
 * Renders each discount card as a list row that shows only its title, for the list in
 * DiscountCardListActivity. Rows come from the cell_product_list layout. The title is read by
 * position from the activity's cards field, not from the list handed to the superclass.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.calladex.pchkapps.Models.CardModel;
import cn.com.calladex.pchkapps.R;

import app.util.ItemListAdapter;

import java.util.ArrayList;

class CardListAdapter extends ItemListAdapter<CardModel> {

    final DiscountCardListActivity activity;

    CardListAdapter(DiscountCardListActivity activity, Context context, ArrayList<CardModel> cards) {
        super(context, cards);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView title;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = convertView;

        // A recycled row from the ListView is reused as it is; a new row is inflated only when
        // convertView is null.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.cell_product_list, null);
        }

        title = (TextView) rowView.findViewById(R.id.title);

        // activity.cards must hold at least position + 1 items, so it has to stay in step with the
        // adapter's own items.
        title.setText(activity.cards.get(position).title);
        title.setTextColor(ContextCompat.getColor(context, R.color.main_font_color));

        return rowView;
    }

}
