/*
 * Checks the intro, product and discount card screens as they render server data, and the
 * activities or outside views their rows start. Each test launches a screen with one intent extra
 * through start and waits for the text or adapter the reply fills. It then taps rows and reads the
 * next started intent. The static helpers have package access. cardWithoutTermsOpensItsLastPdf and
 * cardThatFailsToLoadClosesTheLoadingDialog change shared state, the server data and a system
 * property, and restore it in finally so later tests see the original.
 */
package cn.com.calladex.pchkapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import cn.com.calladex.pchkapps.activity.DiscountCardActivity;
import cn.com.calladex.pchkapps.activity.DiscountCardListActivity;
import cn.com.calladex.pchkapps.activity.IntroActivity;
import cn.com.calladex.pchkapps.activity.ProductListActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Intro pages, oil products and discount cards: what each screen shows from the server, where
 * its rows lead.
 */
public class InfoPagesTest extends AppTest {

    @Test
    public void introPagesShowTheirContentAndGoBack() {
        // One expected text for each intro position from 0 to 6; the loop opens each position in
        // turn.
        String[] contents = {"Serving drivers since 1990.", "Three stations across the city.", "Bunkering for vessels.",
                "Jet fuel supply.", "Low-emission fuels.", "Snacks and drinks 24 hours.", "Washing and waxing."};
        for (int i = 0; i < contents.length; i++) {
            IntroActivity intro = start(IntroActivity.class, "item_position", i);
            TextView content = intro.findViewById(R.id.content);
            String expected = contents[i];
            waitUntil(() -> expected.contentEquals(content.getText()));
            // Once the content shows, no dialog may still be up, so the loading dialog must have
            // closed.
            assertFalse(loadingShown());
            clickNavigation(intro);
            // The up button finishes the screen instead of starting another one.
            assertTrue(intro.isFinishing());
        }
    }

    @Test
    public void productListOpensTheProduct() {
        ProductListActivity list = start(ProductListActivity.class, "item_position", 0);
        ListView rows = list.findViewById(R.id.product_list);
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        // Two products load; Diesel sits at position 1.
        assertEquals("Diesel", rowText(rows, 1, R.id.title));

        // click starts the product screen the row asks for and returns it launched.
        Activity product = click(rows, 1);
        TextView title = product.findViewById(R.id.title);
        waitUntil(() -> "Diesel".contentEquals(title.getText()));
        assertEquals("Ultra-low sulphur diesel.", text(product, R.id.content));
    }

    @Test
    public void discountCardShowsImageTextPdfsAndTerms() {
        ListView company = openCard(1);
        // Card 1 gives five rows: image, text, two PDFs and terms.
        assertEquals(5, company.getAdapter().getCount());
        assertEquals("Monthly invoices for fleets.", rowText(company, 1, R.id.content));
        assertEquals("Leaflet", rowText(company, 2, R.id.title));
        assertEquals("Application form", rowText(company, 3, R.id.title));
        assertEquals("Terms", rowText(company, 4, R.id.title));
        View image = company.getAdapter().getView(0, null, company);
        imageLoaded(image.findViewById(R.id.thumbnail));

        // PDF row: the file is viewed outside the app.
        company.performItemClick(null, 3, 3);
        assertEquals(server.webUrl() + "pdf/card_2_form.pdf", viewed());
        // Terms without a file: the mobile text in a dialog.
        company.performItemClick(null, 4, 4);
        // The terms alert is the latest dialog. Its content view holds the text, and its negative
        // button closes it.
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Invoices are due within 30 days.", text(terms, R.id.content));
        terms.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !terms.isShowing());

        // Terms with a file: the file is viewed.
        ListView discount = openCard(0);
        // On card 0, row 3 is terms with a file, so it is viewed outside the app instead.
        discount.performItemClick(null, 3, 3);
        assertEquals(server.webUrl() + "pdf/card_1_tnc.pdf", viewed());
    }

    @Test
    public void cardWithoutTermsOpensItsLastPdf() {
        JsonObject card = server.data().getAsJsonArray("cards").get(0).getAsJsonObject();
        JsonElement title = card.get("tnc_title");
        // Blanking tnc_title on the first card removes its terms row, leaving three rows, so the
        // tap on the last row opens a PDF.
        card.addProperty("tnc_title", "");
        try {
            ListView rows = openCard(0);
            assertEquals(3, rows.getAdapter().getCount());
            rows.performItemClick(null, 2, 2);
            assertEquals(server.webUrl() + "pdf/card_1_form.pdf", viewed());
        } finally {
            // The original element is put back even if an assertion failed, so other tests see the
            // card's terms again.
            card.add("tnc_title", title);
        }
    }

    @Test
    public void cardThatFailsToLoadClosesTheLoadingDialog() {
        String api = System.getProperty("station.api.url");
        // A path the server doesn't serve: the card request fails with 404.
        System.setProperty("station.api.url", api + "gone/");
        try {
            start(DiscountCardActivity.class, "id", "1");
            // This passes only if the loading dialog closes on failure as well as on success.
            waitUntil(() -> !loadingShown());
        } finally {
            System.setProperty("station.api.url", api);
        }
    }

    /** Opens the card list and taps the given card; returns the card screen's list once filled. */
    private static ListView openCard(int position) {
        // item_position 3 opens the card list, which holds two cards.
        DiscountCardListActivity list = start(DiscountCardListActivity.class, "item_position", 3);
        ListView cards = list.findViewById(R.id.list);
        waitUntil(() -> cards.getAdapter().getCount() == 2);
        Activity card = click(cards, position);
        ListView rows = card.findViewById(R.id.list);
        // The card screen sets its adapter only after the reply, so a non-null adapter marks it as
        // loaded.
        waitUntil(() -> rows.getAdapter() != null);
        return rows;
    }

    static <T extends Activity> T start(Class<T> type, String key, Object value) {
        Intent intent = new Intent();
        // Only Integer values go in as int extras. Anything else is cast to String, so other types
        // fail with ClassCastException.
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a list row and starts the screen it asks for. */
    static Activity click(ListView list, int position) {
        // A fresh getView with no convertView stands in for the tapped view, and the row id is the
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return launch(nextStarted());
    }

    /** The data URL of the next ACTION_VIEW the app started. */
    static String viewed() {
        Intent intent = nextStarted();
        // Fails if nothing was started or the start was not ACTION_VIEW.
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** Waits for Picasso to fill the view; its dispatcher delays batches on the looper clock. */
    static void imageLoaded(ImageView view) {
        waitUntil(() -> {
            // Each check first advances the looper by 50 ms, so work queued for later gets to run.
            idleFor(50);
            return view.getDrawable() != null;
        });
    }

    static boolean loadingShown() {
        // Any dialog still showing counts, whatever its type.
        return ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing);
    }

    /** Clicks the toolbar's navigation (up) button. */
    static void clickNavigation(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The navigation button is found as the ImageButton child whose drawable is the
            // toolbar's navigation icon, compared by identity.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
