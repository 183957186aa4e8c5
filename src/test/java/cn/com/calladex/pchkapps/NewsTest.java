/*
 * Drives the news screens under Robolectric against the test server. A list opened for the "event"
 * type fills its card stack, and the top card's share and Read more buttons each start an intent
 * that the test checks. The detail intent is then launched by hand to check its text, thumbnail,
 * menu share and photo tap. Each step depends on the one before, because the detail and photo
 * screens are reached only through intents that earlier clicks recorded. sharedText and text are
 * static so other tests can reuse them.
 */
package cn.com.calladex.pchkapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.calladex.pchkapps.activity.NewsDetailActivity;
import cn.com.calladex.pchkapps.activity.NewsListActivity;
import cn.com.calladex.pchkapps.activity.SinglePhotoActivity;

import me.relex.photodraweeview.PhotoDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * News of one type: the card stack, Read more into the detail, the full-screen photo and sharing.
 */
public class NewsTest extends AppTest {

    @Test
    public void cardsDetailPhotoAndShare() {
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class,
                new Intent().putExtra("type", "event")).setup().get();
        View stack = list.findViewById(R.id.container);
        // Cards appear only after the list request completes, so the test waits for the stack to
        // have a child instead of reading it straight after setup.
        waitUntil(() -> ((android.view.ViewGroup) stack).getChildCount() > 0);
        View top = ((android.view.ViewGroup) stack).getChildAt(0);
        assertEquals("Summer lucky draw", text(top, R.id.title));
        // The counter reads position/total, so 1/2 means the event list holds two items and the
        // first one is on top.
        assertEquals("1/2", text(top, R.id.page));
        // The shared link is the server base plus the en-GB news path with the item id; the shared
        // text is this link, a newline, then the title.
        String link = server.webUrl() + "en-GB/news?id=1";

        top.findViewById(R.id.share_btn).performClick();
        assertEquals(link + "\nSummer lucky draw", sharedText(nextStarted()));

        top.findViewById(R.id.btn).performClick();
        Intent open = nextStarted();
        assertEquals("1", open.getStringExtra("news_id"));
        // Started activities are only recorded, so the detail screen is built from the recorded
        // intent.
        NewsDetailActivity detail = launch(open);
        // Detail text is loaded from the server, so an empty content view means the reply has not
        // arrived yet.
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.content).length() > 0);
        assertEquals("Summer lucky draw", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("Fill up $300 to join the draw.", text(detail.getWindow().getDecorView(), R.id.content));
        ImageView thumbnail = detail.findViewById(R.id.thumbnail);
        // Picasso's dispatcher batches its results on a delayed message, so the clock must move.
        waitUntil(() -> {
            idleFor(100);
            return thumbnail.getDrawable() != null;
        });

        shadowOf(detail).clickMenuItem(R.id.share_btn);
        assertEquals(link + "\nSummer lucky draw", sharedText(nextStarted()));

        thumbnail.performClick();
        Intent photo = nextStarted();
        // The full-screen photo receives the absolute image URL, not the news id.
        assertEquals(server.webUrl() + "images/news_1.png", photo.getStringExtra("url"));
        SinglePhotoActivity single = launch(photo);
        PhotoDraweeView view = single.findViewById(R.id.photo_drawee_view);
        // The drawee view has no URL getter, so the controller's string form is searched for the
        // image address.
        assertTrue(String.valueOf(view.getController()).contains(server.webUrl() + "images/news_1.png"));
        assertTrue(single.getSupportActionBar() == null);
    }

    @Test
    public void detailWithoutImageShowsItsText() {
        // Opened directly with type news and id 4; that item has no image, so only the title and
        // content are checked.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, new Intent()
                .putExtra("type", "news").putExtra("news_id", "4")).setup().get();
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.content).length() > 0);
        assertEquals("Wan Chai reopens", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("Our Wan Chai station is open again.", text(detail.getWindow().getDecorView(), R.id.content));
    }

    static String sharedText(Intent chooser) {
        // Both actions are asserted, so a bare SEND or any other intent fails here with a clear
        // message instead of yielding wrong text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static String text(View parent, int id) {
        // Fails with a cast error if the id is not a TextView, and with a null error if the parent
        // has no such view.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
