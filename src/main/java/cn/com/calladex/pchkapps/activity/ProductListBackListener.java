/*
 * Navigation click handler that turns the product list toolbar's back tap into the activity's back
 * handling.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class ProductListBackListener implements View.OnClickListener {
    final ProductListActivity activity;

    ProductListBackListener(ProductListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
