/*
 * Builds the five-entry intro menu from string resources. It wires IntroMenuAdapter to display the
 * rows and IntroItemClickListener to open IntroActivity at the tapped position.
 */
package cn.com.calladex.pchkapps.account;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.calladex.pchkapps.R;

import java.util.ArrayList;

public class IntroMenuFragment extends BaseFragment {

    private ListView menuList;

    @Override
    public void initViews(Bundle savedInstanceState) {
        menuList = (ListView)findViewById(R.id.intro_menu);
    }

    @Override
    public void initData() {
        ArrayList<String> items = new ArrayList<>();
        // The order here fixes both the logo that IntroMenuAdapter picks and the position sent to
        // IntroActivity.
        items.add(getString(R.string.intro_menu_item_1));
        items.add(getString(R.string.intro_menu_item_2));
        items.add(getString(R.string.intro_menu_item_3));
        items.add(getString(R.string.intro_menu_item_4));
        items.add(getString(R.string.intro_menu_item_5));

        menuList.setOnItemClickListener(new IntroItemClickListener(this));
        IntroMenuAdapter adapter = new IntroMenuAdapter(this, getContext(), items);
        menuList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intro_menu;
    }
}
