/*
 * Opens the screen for a tapped product-menu row and passes an "item_position" int extra. Position
 * 0 goes to ProductListActivity, position 3 to DiscountCardListActivity, and every other position
 * to IntroActivity.
 */
package cn.com.calladex.pchkapps.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.calladex.pchkapps.activity.DiscountCardListActivity;
import cn.com.calladex.pchkapps.activity.IntroActivity;
import cn.com.calladex.pchkapps.activity.ProductListActivity;

class ProductMenuClickListener implements AdapterView.OnItemClickListener {
    final ProductMenuFragment fragment;

    ProductMenuClickListener(ProductMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if(position == 0) {
            Intent intent = new Intent(fragment.getActivity(), ProductListActivity.class);
            Bundle b = new Bundle();
            // The position is passed unchanged, so the value here is 0.
            b.putInt("item_position", position);
            intent.putExtras(b);
            fragment.startActivity(intent);
        }
        else if(position == 3) {
            Intent intent = new Intent(fragment.getActivity(), DiscountCardListActivity.class);
            Bundle b = new Bundle();
            // The position is passed unchanged, so the value here is 3.
            b.putInt("item_position", position);
            intent.putExtras(b);
            fragment.startActivity(intent);
        }
        else {
            Intent intent = new Intent(fragment.getActivity(), IntroActivity.class);
            Bundle b = new Bundle();
            // IntroActivity receives the position plus 4, so rows 1 and 2 send 5 and 6. Any other
            // position outside 0 to 3 is offset the same way.
            b.putInt("item_position", (position + 4));
            intent.putExtras(b);
            fragment.startActivity(intent);
        }

    }
}
