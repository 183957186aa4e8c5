/*
 * Shows one oil product. init reads the product id from the intent, sets the bar, a fixed logo and
 * a back listener, and loadProduct then opens the loading dialog and asks OilApi for the detail.
 * ProductOilCallback writes the reply into contentView and titleView, which it reaches because
 * they are package-visible.
 */
package cn.com.calladex.pchkapps.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.OilApi;

import fw.framework.Ui.FWTextView;

public class ProductActivity extends BaseActivity {

    private AppCompatImageView logoView;
    FWTextView contentView;
    FWTextView titleView;
    public int productId;

    @Override
    protected void init() {

        Bundle bundle = this.getIntent().getExtras();
        // Bundle.getInt gives 0 when the key is missing. ProductItemClickListener stores the
        // tapped row's oil id under this key.
        this.productId = bundle.getInt("id");

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setBarTitle(this.getString(R.string.product_menu_item_1));
        this.showFavBtn();
        this.setNavBg(R.color.product_item_bg_1);
        this.getActionBarToolbar().setNavigationOnClickListener(new ProductBackListener(this));
        this.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        // The logo is the same drawable for every product and is not taken from the reply.
        this.logoView.setImageResource(R.drawable.product_1);

        this.loadProduct(this.productId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.logoView = (AppCompatImageView) this.findViewById(R.id.logo);
        this.contentView = (FWTextView) this.findViewById(R.id.content);
        this.titleView = (FWTextView) this.findViewById(R.id.title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void loadProduct(int productId){
        // Opens the dialog before the request. ProductOilCallback closes it on success or failure.
        this.showLoadingDialog(true);
        OilApi.getOilDetail(productId,new ProductOilCallback(this));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_product;
    }
}
