/*
 * Shows one discount card's detail as a list: image, content, one row per PDF and an optional
 * terms row. The card id comes from the intent's "id" extra. init starts the fetch, and
 * DiscountCardCallback is expected to set card and then call updateViews. updateViews reads card,
 * so card must be set before that call.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import cn.com.calladex.pchkapps.Models.CardModel;
import cn.com.calladex.pchkapps.Models.PDFModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.DiscountApi;

import java.util.ArrayList;

public class DiscountCardActivity extends BaseActivity {

    /**
     * Row values in display order: the image field, the mobile content, the PDF titles, then the
     * terms title if there is one.
     */
    ArrayList<String> items = new ArrayList<>();
    private ListView listView;
    public String cardId;
    CardModel card;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_discount_card;
    }

    @Override
    protected void init() {

        cardId = getIntent().getExtras().getString("id");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setBarTitle(getString(R.string.product_menu_item_4));

        showFavBtn();

        setNavBg(R.color.product_item_bg_4);

        getActionBarToolbar().setNavigationOnClickListener(new DiscountCardBackClickListener(this));

        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        loadCard(cardId);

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

    private void loadCard(String cardId) {

        showLoadingDialog(true);
        DiscountApi.fetchDiscountDetail(cardId, new DiscountCardCallback(this));

    }

    /**
     * clear() stops a second call from duplicating rows. A card with 2 PDFs and a terms title
     * gives 5 rows: image, content, PDF 1, PDF 2, terms.
     */
    final void updateViews() {

        trackPage(getString(R.string.product_menu_item_4) + " - " + card.title);

        items.clear();
        items.add(card.image_mobile);
        items.add(card.mobile_content);

        for (PDFModel pdf : card.pdfs) {
            items.add(pdf.title);
        }

        // tnc_title must not be null; an empty string means there is no terms row.
        if (!card.tnc_title.isEmpty()) {
            items.add(card.tnc_title);
        }

        listView.setAdapter(new DiscountCardAdapter(this, this, items));
        listView.setOnItemClickListener(new DiscountCardItemClickListener(this));

    }

}
