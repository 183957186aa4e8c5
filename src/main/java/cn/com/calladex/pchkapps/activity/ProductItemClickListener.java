/*
 * Opens the product screen for a tapped list row and passes it that row's oil id.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final ProductListActivity activity;

    ProductItemClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        Intent intent = new Intent(this.activity.getActivity(), ProductActivity.class);
        Bundle bundle = new Bundle();
        // The row position indexes the adapter directly. The id goes under the key that
        // ProductActivity reads with getInt.
        bundle.putInt("id", this.activity.productAdapter.getItem(position).oil_id);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
