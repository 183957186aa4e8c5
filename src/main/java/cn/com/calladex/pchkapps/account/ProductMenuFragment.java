/*
 * Shows a fixed four-entry product menu built from string resources, with no network load. The
 * order of the items fixes what ProductMenuAdapter draws for each row and where
 * ProductMenuClickListener sends it.
 */
package cn.com.calladex.pchkapps.account;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.calladex.pchkapps.R;

import java.util.ArrayList;

public class ProductMenuFragment extends BaseFragment {

    private ListView listView;

    @Override
    public void initViews(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.product_menu);
    }

    @Override
    public void initData() {

        // Index 0 to 3 decides each row's logo, colour and target screen, so reordering these
        // lines changes all three.
        ArrayList<String> items = new ArrayList<>();
        items.add( getString(R.string.product_menu_item_1) );
        items.add( getString(R.string.product_menu_item_2) );
        items.add( getString(R.string.product_menu_item_3) );
        items.add( getString(R.string.product_menu_item_4) );

        listView.setOnItemClickListener(new ProductMenuClickListener(this));

        ProductMenuAdapter adapter = new ProductMenuAdapter(this, getContext(), items);
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_menu;
    }

}
