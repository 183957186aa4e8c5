/*
 * Opens DiscountCardActivity for a tapped list row, passing the card_id of the adapter's item at
 * that position in a Bundle under the key "id".
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class DiscountCardListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final DiscountCardListActivity activity;

    DiscountCardListItemClickListener(DiscountCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.getActivity(), DiscountCardActivity.class);

        Bundle bundle = new Bundle();

        // The id is read from the adapter by position, so the adapter must hold the same rows, in
        // the same order, as the list shows.
        bundle.putString("id", activity.adapter.getItem(position).card_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
