/*
 * Lists discount cards by title and passes list taps to DiscountCardListItemClickListener. init
 * creates an empty cards list and a CardListAdapter over it, attaches both to the list view, then
 * requests the cards. DiscountCardListCallback appends each card to both the adapter and cards,
 * and then hides the loading dialog.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import cn.com.calladex.pchkapps.Models.CardModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.DiscountApi;

import app.util.ItemListAdapter;

import java.util.ArrayList;

public class DiscountCardListActivity extends BaseActivity {

    private ListView listView;
    ItemListAdapter<CardModel> adapter;
    ArrayList<CardModel> cards;
    /**
     * Read from the "item_position" extra. getInt gives 0 when the key is absent, but the extras
     * bundle itself must exist.
     */
    int itemPosition;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_discount_card_list;
    }

    @Override
    protected boolean withToolBar() {
        return true;
    }

    @Override
    protected void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setBarTitle(getString(R.string.product_menu_item_4));

        showFavBtn();

        setNavBg(R.color.product_item_bg_4);

        getActionBarToolbar().setNavigationOnClickListener(new DiscountCardListBackClickListener(this));

        itemPosition = getIntent().getExtras().getInt("item_position");
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Must exist before the adapter is built, because CardListAdapter reads titles from cards
        // by position.
        cards = new ArrayList<>();
        listView.setOnItemClickListener(new DiscountCardListItemClickListener(this));
        adapter = new CardListAdapter(this, this, cards);
        listView.setAdapter(adapter);

        // The dialog stays up until DiscountCardListCallback hides it, on success or on failure.
        showLoadingDialog(true);
        DiscountApi.fetchDiscountList(new DiscountCardListCallback(this));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackPage(getString(R.string.product_menu_item_4));

    }

}
