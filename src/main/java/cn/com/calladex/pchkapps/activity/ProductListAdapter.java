/*
 * Renders products as cell_product_list rows, showing each product's title in the main font color.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.ItemListAdapter;

import cn.com.calladex.pchkapps.Models.OilModel;
import cn.com.calladex.pchkapps.R;

import java.util.ArrayList;

class ProductListAdapter extends ItemListAdapter<OilModel>{
    final ProductListActivity productActivity;
    ProductListAdapter(ProductListActivity productActivity, Context context, ArrayList<OilModel> data) {
        super(context,data);
        this.productActivity = productActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null)
            convertView = inflater.inflate(R.layout.cell_product_list, null);

        TextView title = convertView.findViewById(R.id.title);
        // The title is read from productActivity.products, not from this adapter's own items, so
        // that list must hold the same products in the same order. ProductListCallback adds each
        // item to both in one loop, which keeps them aligned.
        title.setText(productActivity.products.get(position).title);
        // The color is set on every call because a recycled row may be passed back in.
        title.setTextColor(ContextCompat.getColor(context, R.color.main_font_color));

        return convertView;
    }
}
