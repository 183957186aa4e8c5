/*
 * Lists oil products. init sets the bar and back listener, reads a selected position from the
 * intent, and binds a ProductListAdapter over an empty products list to the ListView. It then
 * shows the loading dialog and requests the list from OilApi through a ProductListCallback. Row
 * taps go to ProductItemClickListener, which reads productAdapter by position.
 */
package cn.com.calladex.pchkapps.activity;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import app.util.ItemListAdapter;

import cn.com.calladex.pchkapps.Models.OilModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.OilApi;

import java.util.ArrayList;

public class ProductListActivity extends BaseActivity {

    ArrayList<OilModel> products;
    /**
     * Package-visible so ProductItemClickListener can look up the tapped row's item.
     */
    ItemListAdapter<OilModel> productAdapter;
    private ListView listView;
    int selectedPosition;

    @Override
    protected void init() {
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setBarTitle(this.getString(R.string.product_menu_item_1));
        this.showFavBtn();
        this.setNavBg(R.color.product_item_bg_1);
        this.getActionBarToolbar().setNavigationOnClickListener(new ProductListBackListener(this));

        Bundle bundle = this.getIntent().getExtras();
        // getInt returns 0 when item_position is absent.
        this.selectedPosition = bundle.getInt("item_position");

        this.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Starts empty. The adapter below is given this same list instance.
        this.products = new ArrayList<OilModel>();

        this.listView.setOnItemClickListener(new ProductItemClickListener(this));
        this.productAdapter = new ProductListAdapter(this, this, this.products);
        this.listView.setAdapter(this.productAdapter);

        this.showLoadingDialog(true);
        OilApi.getOilList(new ProductListCallback(this));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.listView = (ListView) this.findViewById(R.id.product_list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.trackPage(this.getString(R.string.product_menu_item_1));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_product_list;
    }

    /**
     * Tells the base activity that this screen uses the toolbar.
     */
    @Override
    protected boolean withToolBar() {
        return true;
    }
}
