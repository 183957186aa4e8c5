/*
 * Opens IntroActivity for a tapped intro menu row and passes the row position under
 * "item_position". Position 0 is the first string added in IntroMenuFragment, so the two must keep
 * the same order.
 */
package cn.com.calladex.pchkapps.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.calladex.pchkapps.activity.IntroActivity;

class IntroItemClickListener implements AdapterView.OnItemClickListener {
    final IntroMenuFragment fragment;

    IntroItemClickListener(IntroMenuFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), IntroActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("item_position", position);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
