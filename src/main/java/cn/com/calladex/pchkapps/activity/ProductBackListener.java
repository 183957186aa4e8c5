/*
 * Navigation click handler that passes a product screen's toolbar back tap to the activity's back
 * handling.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;

class ProductBackListener implements View.OnClickListener {
    final ProductActivity activity;

    ProductBackListener(ProductActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
