/*
 * Robolectric tests of the store tab, each reached through store(), which launches twice so that
 * the second start is a returning user's. Banners and carousels are driven through helpers: touch
 * sends a real down and up to the enclosing RecyclerView, containing and on find a visible
 * TextView by substring, search types a query into the store search, and tapInPopup clicks inside
 * the filter popup. The setup makes sure each test starts with a saved anonymous user, and the
 * teardown logs out.
 */
package com.telvovan.henle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.parse.ParseAnonymousUtils;
import com.parse.ParseUser;
import com.telvovan.henle.common.search.SearchActivity;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.store.buy.BuyActivity;
import com.telvovan.henle.store.filterable.FilterableActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Store banner and carousel taps, browse lists, onboarding offer, store search with filters. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Before
    public void anonymous() throws Exception {
        // When the current user is already anonymous, it is kept as it is; otherwise a new
        // anonymous user replaces it and is saved.
        if (!ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser())) { // another class's user
            ParseUser.logOut();
            ParseUser.getCurrentUser().save(); // as the app's start saves the anonymous user it starts with
        }
    }

    @After
    public void logOut() {
        ParseUser.logOut(); // the next test's app starts anonymous: no session of this test for its start to lose
    }

    /** The store tab as a returning user sees it (the intro once before). */
    static AppDriver store() {
        // The first launch shows the intro; the second must land on NavActivity, and the assertion
        // message names the activity and its texts when it does not.
        AppDriver.launch(); // the intro, once
        AppDriver app = AppDriver.launch();
        assertTrue(app.current() + " " + app.texts(), app.current() instanceof NavActivity);
        ViewPager2 banners = app.current().findViewById(R.id.vp_banners);
        // The adapter can still be null while the store loads, so it is checked before its count.
        assertTrue(app.waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() == 2, 5000));
        return app;
    }

    /** A finger tap (down, up) on a list item, so the list's touch listeners see it. */
    static void touch(AppDriver app, View view) {
        // Climbs to the nearest RecyclerView ancestor. The view must sit inside one, or the climb
        // reaches a parent that is not a View and the cast throws.
        View list = view;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        int[] at = new int[2], listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        // The center of the view in the list's coordinates. For example, a 200x80 view at window
        // (100, 400) in a list at (0, 300) gives x = 100 + 100 = 200 and y = 100 + 40 = 140.
        float x = at[0] - listAt[0] + view.getWidth() / 2f, y = at[1] - listAt[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up comes 50 ms later, so the list treats
        // them as one short tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    /**
     * Depth-first search in child order for the first TextView whose text contains the substring.
     * A view that is not VISIBLE is skipped together with its whole subtree. Returns null when
     * nothing matches.
     */
    static View containing(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && String.valueOf(((android.widget.TextView) view).getText()).contains(text)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = containing(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View on(AppDriver app, String text) {
        // Searches only the activity's own window, so dialogs and popups in other windows are not
        // found here.
        View view = containing(app.current().getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text + ": " + app.texts(), view);
        return view;
    }

    @Test
    public void bannerWithFiltersOpensTheirSearchAndOneWithAnUrlTheBrowser() {
        AppDriver app = store();
        ViewPager2 banners = app.current().findViewById(R.id.vp_banners);
        // ViewPager2's first child is its internal RecyclerView, whose view holders are looked up
        // by adapter position.
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick(); // periods Romantic, cello and violin
        app.settle();
        assertTrue(app.current() instanceof SearchActivity);
        assertTrue(app.texts().toString(), app.texts().contains("1 works"));
        on(app, "Cello Sonata No. 1");

        app.current().onBackPressed();
        app.settle();
        // Jumps without smooth scrolling so that page 1 is bound before its holder is looked up.
        banners.setCurrentItem(1, false);
        app.settle();
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle();
        // The second banner carries a URL, so the app hands it to a browser and the driver records
        // the intent.
        Intent browser = app.external.get(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(StubServer.BASE + "/about/en/about_the_app.html", browser.getDataString());
    }

    @Test
    public void carouselItemOpensTheBuyScreenAndAnAuthorTheirSearch() {
        AppDriver app = store();
        touch(app, on(app, "Well-Tempered Clavier I"));
        assertTrue(app.current() instanceof BuyActivity);
        assertTrue(app.texts().toString(), app.texts().contains("Buy for 5 credits"));
        on(app, "Prelude and Fugue C minor");

        app.current().onBackPressed();
        app.settle();
        // After going back, the store is showing again, and the author's name in the carousel
        // leads to a search filtered by that author.
        touch(app, on(app, "Maria Lang"));
        assertTrue(app.current() instanceof SearchActivity);
        assertTrue(app.texts().toString(), app.texts().contains("Lang, Maria")); // the active filter's chip
        on(app, "Prelude and Fugue in C major");
    }

    @Test
    public void composerListRowOpensTheSearchForThatComposer() {
        AppDriver app = store();
        app.tap("Composers");
        assertTrue(app.current() instanceof FilterableActivity);
        touch(app, on(app, "Mozart"));
        assertTrue(app.current() instanceof SearchActivity);
        assertTrue(app.texts().toString(), app.texts().contains("1 collections"));
        assertTrue(app.texts().contains("2 works"));
    }

    @Test
    public void onboardingOfferPutsTheChosenScoreIntoTheLibrary() throws Exception {
        AppDriver app = store();
        assertTrue(app.waitFor(() -> ParseUser.getCurrentUser().getSessionToken() != null, 5000)); // saved by the app's start
        RecyclerView offer = app.current().findViewById(R.id.rv_sales_units);
        touch(app, offer.getChildAt(0)); // Clair de lune
        // Asks the server directly, with the user's session, for the library; exactly one entry
        // must exist, and it must come from the onboarding offer.
        JsonObject library = StubServer.function("getFullLibrary", new JsonObject(), ParseUser.getCurrentUser().getSessionToken()).getAsJsonObject();
        assertEquals(1, library.getAsJsonObject("page").get("total").getAsInt());
        JsonObject score = library.getAsJsonArray("results").get(0).getAsJsonObject();
        assertEquals("su:WV106:score", score.get("salesUnitReference").getAsString());
        assertEquals("onboarding", score.get("purchaseType").getAsString());
    }

    @Test
    public void onboardingOfferClosedWithBackLetsTheStoreComeBackFromAList() {
        AppDriver app = store();
        assertNotNull(app.current().findViewById(R.id.rv_sales_units));
        app.current().onBackPressed(); // the offer is a back-stack fragment on a phone
        app.settle();
        app.tap("Composers");
        assertTrue(app.current() instanceof FilterableActivity);
        app.current().onBackPressed();
        app.settle();
        assertTrue(app.current() instanceof NavActivity);
        // The store must still be showing after coming back from the list.
        on(app, "Composers");
    }

    @Test
    public void storeSearchForAComposerShowsTheirCountsAndAResultOpensTheBuyScreen() {
        AppDriver app = store();
        app.current().findViewById(R.id.search).performClick();
        app.settle();
        assertTrue(app.current() instanceof SearchActivity);
        android.view.ViewGroup field = app.current().findViewById(R.id.search);
        // The EditText is the search view group's second child; the search editor action stands in
        // for the keyboard's search key.
        android.widget.EditText text = (android.widget.EditText) field.getChildAt(1);
        text.setText("mozart");
        text.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("1 collections"));
        assertTrue(app.texts().contains("2 works"));
        assertTrue(app.texts().contains("Mozart, Wolfgang Amadeus")); // the composer rule made it a filter chip
        touch(app, on(app, "Violin Sonata in E minor"));
        assertTrue(app.current() instanceof BuyActivity);
    }

    @Test
    public void aCollectionOfOneComposerNamesThemOnce() {
        AppDriver app = search("bach");
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("Johann Sebastian Bach")));
        // The collection must not repeat the composer's name in the reversed form.
        assertTrue(app.texts().toString(), app.texts().stream().noneMatch(t -> t.contains("Bach, Johann Sebastian Bach")));
    }

    /** The store search for this text, from the store's search button. */
    static AppDriver search(String query) {
        // Repeats the steps of the store search test above and returns the driver on the results
        // screen.
        AppDriver app = store();
        app.current().findViewById(R.id.search).performClick();
        app.settle();
        assertTrue(app.current() instanceof SearchActivity);
        android.view.ViewGroup field = app.current().findViewById(R.id.search);
        android.widget.EditText text = (android.widget.EditText) field.getChildAt(1);
        text.setText(query);
        text.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        return app;
    }

    /** Taps the nearest clickable view around the one showing this text in the filter popup. */
    static void tapInPopup(AppDriver app, String text) {
        // The popup is its own window, so it is read from Robolectric's latest popup rather than
        // from the activity's views.
        View view = containing(shadowOf(app.app).getLatestPopupWindow().getContentView(), text);
        assertNotNull("the filter popup shows no " + text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        app.settle();
    }

    @Test
    public void filterPopupNarrowsAndWidensTheResultsAndItsChipsClear() {
        AppDriver app = search("sonata");
        assertTrue(app.texts().toString(), app.texts().contains("3 works"));
        app.current().findViewById(R.id.menu_filter).performClick();
        app.settle();
        assertTrue(shadowOf(app.app).getLatestPopupWindow().isShowing());
        // The first tap only expands the section; the second selects the instrumentation and
        // narrows the results from 3 works to 2.
        tapInPopup(app, "All instrumentations"); // the section opens
        tapInPopup(app, "Violin and piano");
        assertTrue(app.texts().toString(), app.texts().contains("2 works"));
        assertEquals(3, java.util.Collections.frequency(app.texts(), "Violin and piano")); // two results' and the chip
        // Tapping the same entry again deselects it, so the count returns to 3 and only the two
        // result rows show the label.
        tapInPopup(app, "Violin and piano");
        assertTrue(app.texts().toString(), app.texts().contains("3 works"));
        assertEquals(2, java.util.Collections.frequency(app.texts(), "Violin and piano"));

        // Selects the filter again before clearing, so the clear button must remove both the query
        // chip and the filter chip.
        tapInPopup(app, "Violin and piano");
        app.current().findViewById(R.id.ll_clear).performClick();
        app.settle();
        assertTrue(app.texts().toString(), !app.texts().contains("sonata") && !app.texts().contains("Violin and piano")); // no chips left
    }

    @Test
    public void loadMoreAddsTheRestOfTheWorks() {
        AppDriver app = search("debussy");
        assertTrue(app.texts().toString(), app.texts().contains("7 works"));
        RecyclerView results = app.current().findViewById(R.id.rv_search);
        // Scrolls to the last item so the load-more row and the end of the list are bound before
        // checking that the seventh work is absent.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        app.settle();
        assertEquals(null, containing(app.current().getWindow().getDecorView(), "Mazurka")); // the 7th
        app.tap("Load more works");
        // Scrolls to the new end after loading, so the added work is bound and the load-more row
        // is gone.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        app.settle();
        on(app, "Mazurka");
        assertEquals(null, app.find("Load more works"));
    }
}
