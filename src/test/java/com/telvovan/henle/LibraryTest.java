/*
 * Checks the library tab against StubServer. userOwning makes a user with credits, buys the given
 * sales units through the purchaseSalesUnit function, and logs the device in; library() then
 * launches the app and switches the bottom navigation to the library. Tests drive rows by their
 * visible text, read the app's LibraryService cache through ComponentsManager to see what is owned
 * and downloaded, and check both the files under the external files directory and the server's
 * full library. PlaylistTest uses the same static helpers, so changes to userOwning, library() or
 * tapRow affect both.
 */
package com.telvovan.henle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.parse.ParseUser;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.score.ScoreActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Library sync, tabs, bundle screen, download, open, info popup, transferred items, search. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** A new user owning these sales units (su:BU201_WV101:score ...), logged in on the device. */
    static String userOwning(String... salesUnits) throws Exception {
        // Each call makes a fresh unique e-mail, so tests never share server state through a user.
        String email = StubServer.uniqueEmail("library");
        String session = StubServer.newUser(email);
        String id = StubServer.call("GET", "/parse/users/me", null, session).getAsJsonObject().get("objectId").getAsString();
        JsonObject pointer = new JsonObject();
        pointer.addProperty("__type", "Pointer");
        pointer.addProperty("className", "_User");
        pointer.addProperty("objectId", id);
        JsonObject credits = new JsonObject();
        credits.add("user", pointer);
        // 100 credits is enough for all the purchases below.
        credits.addProperty("credits", 100);
        credits.addProperty("deviceLimit", 3);
        credits.addProperty("enablePrinting", true);
        StubServer.call("POST", "/parse/classes/RestrictedData", credits, null);
        for (String unit : salesUnits) {
            JsonObject buy = new JsonObject();
            buy.addProperty("hk", unit);
            // The part is the text after the last colon: "su:BU201_WV101:score" gives "score" and
            // "su:BU202:violin" gives "violin".
            buy.addProperty("part", unit.substring(unit.lastIndexOf(':') + 1));
            StubServer.function("purchaseSalesUnit", buy, session);
        }
        // Logs the device in only after the purchases, so the app's first sync already sees them.
        ParseUser.logIn(email, StubServer.PASSWORD);
        return email;
    }

    static AppDriver library() {
        AppDriver.launch(); // the intro, once
        AppDriver app = AppDriver.launch();
        // The library is reached through the bottom navigation of the launched screen; settle lets
        // the switch and its sync-driven list render.
        BottomNavigationView nav = app.current().findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.menu_library);
        app.settle();
        return app;
    }

    /** Taps the row whose title contains this text. */
    static void tapRow(AppDriver app, String part) {
        // Picks the first visible text containing the fragment, so "C major BWV" matches a full
        // title. With no match, the AssertionError lists what was on screen.
        String full = app.texts().stream().filter(t -> t.contains(part)).findFirst().orElseThrow(() -> new AssertionError(app.texts().toString()));
        View view = app.find(full);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        app.settle();
    }

    static LibraryWorkVariant item(String hkWithPart) {
        // Linear search of the app's in-memory cache by hkWithPart, e.g. "WV101-score"; null means
        // not in the cache, which is what waitFor at the quick-sync test polls on.
        for (LibraryWorkVariant wv : ComponentsManager.get().getAppComponent().libraryService().getCache()) {
            if (wv.getHkWithPart().equals(hkWithPart)) return wv;
        }
        return null;
    }

    @Test
    public void boughtItemDownloadsOnTapOpensAndItsDownloadCanBeRemoved() throws Exception {
        userOwning("su:BU201_WV101:score");
        AppDriver app = library();
        assertNotNull(item("WV101-score"));
        app.tap("Composer");
        assertTrue(app.texts().toString(), app.texts().contains("The Well-Tempered Clavier I (selection)")); // grouped under Bach
        app.tap("Recent");

        // The first tap downloads the item into library/WV101-score under the external files
        // directory.
        tapRow(app, "C major BWV");
        File folder = new File(app.app.getExternalFilesDir(null), "library/WV101-score");
        assertTrue(new File(folder, "score-metadata.json").isFile());
        assertTrue(item("WV101-score").isDownloaded());

        // A second tap on a downloaded row opens it.
        tapRow(app, "C major BWV");
        // Checked over all activities rather than current(), because another screen is on top of
        // ScoreActivity.
        assertTrue(app.activities.stream().anyMatch(a -> a instanceof ScoreActivity && !a.isFinishing())); // (its help screen on top)
        // Finishes the top activity repeatedly until the tab host is back on top, settling after
        // each finish.
        while (!(app.current() instanceof NavActivity)) {
            app.current().finish();
            app.settle();
        }

        app.current().findViewById(R.id.iv_library_info).performClick();
        app.settle();
        // The info icon shows a PopupWindow, which is reached through the application's shadow,
        // not the activity.
        PopupWindow popup = shadowOf(app.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_remove_download).performClick();
        app.settle();
        // Removing the download must delete the whole folder and clear the cache's downloaded
        // flag.
        assertFalse(folder.exists());
        assertFalse(item("WV101-score").isDownloaded());
    }

    @Test
    public void laterFullSyncsListEachItemOnceAndKeepItsDownload() throws Exception {
        userOwning("su:BU201_WV101:score", "su:WV106:score");
        AppDriver app = library();
        tapRow(app, "C major BWV"); // downloads it
        com.telvovan.henle.library.sync.LibraryService library = ComponentsManager.get().getAppComponent().libraryService();
        // Two further syncs after the first one: the cache must still hold exactly the two owned
        // items, with no duplicates, and the download must survive.
        for (int start = 0; start < 2; start++) {
            library.sync(); // as each later start of the app does
            app.settle();
        }
        assertEquals(2, library.getCache().size());
        assertTrue(item("WV101-score").isDownloaded());
    }

    @Test
    public void instrumentationTabGroupsBundlesAndABundleOpensItsVariants() throws Exception {
        userOwning("su:BU201:score", "su:BU202:violin");
        AppDriver app = library();
        app.tap("Instrumentation");
        // Waits up to 4000 ms for the bundles to appear in the Instrumentation tab.
        assertTrue(app.texts().toString(), app.waitFor(() -> app.texts().contains("Violin Sonatas (selection)"), 4000));
        java.util.List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("The Well-Tempered Clavier I (selection)"));
        // Header texts are not plain views in the list, so headers() binds them itself to find
        // which list sits under each header.
        java.util.Map<String, View> headers = headers(app); // header text -> its list
        assertTrue(headers.toString(), headers.keySet().containsAll(java.util.Arrays.asList("Piano solo", "Violin and piano")));
        java.util.List<View> views = new java.util.ArrayList<>();
        all(headers.get("Piano solo"), views);
        // Searches only the views of the list under "Piano solo", so the row found there is that
        // list's own row.
        View row = views.stream().filter(v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals("The Well-Tempered Clavier I (selection)")).findFirst().get();
        while (!row.isClickable()) row = (View) row.getParent();
        // The row itself also shows its instrumentation.
        assertEquals("Piano solo", ((android.widget.TextView) row.findViewById(R.id.tv_instrumentation)).getText().toString());
        row.performClick();
        app.settle();
        assertTrue(app.current() instanceof com.telvovan.henle.library.bundle.LibraryBundleActivity);
        texts = app.texts();
        // The bundle screen lists only BU201's variants; BU202's violin sonatas must not appear.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("C major BWV")) && texts.stream().anyMatch(t -> t.contains("C minor BWV")));
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("Violin Sonata in")));
    }

    /** The sticky header texts of the bundle tabs, bound as the header decoration binds them. */
    static java.util.Map<String, View> headers(AppDriver app) {
        // Every RecyclerView with a LibraryBundleAdapter is found by walking the whole window.
        java.util.Map<String, View> out = new java.util.HashMap<>();
        java.util.ArrayList<View> lists = new java.util.ArrayList<>();
        all(app.current().getWindow().getDecorView(), lists);
        for (View v : lists) {
            if (!(v instanceof androidx.recyclerview.widget.RecyclerView)) continue;
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            if (!(list.getAdapter() instanceof com.telvovan.henle.library.bundle.LibraryBundleAdapter)) continue;
            com.telvovan.henle.library.bundle.LibraryBundleAdapter adapter = (com.telvovan.henle.library.bundle.LibraryBundleAdapter) list.getAdapter();
            // Creates and binds one header holder per adapter position, then collects its TextView
            // texts. A text repeated across positions or lists maps to the last list that bound
            // it.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                com.telvovan.henle.common.colletions.ConcreteViewHolder<String> holder = adapter.onCreateHeaderViewHolder(list);
                adapter.onBindHeaderViewHolder(holder, i);
                java.util.List<View> views = new java.util.ArrayList<>();
                all(holder.itemView, views);
                for (View t : views) if (t instanceof android.widget.TextView) out.put(((android.widget.TextView) t).getText().toString(), list);
            }
        }
        return out;
    }

    static void all(View view, java.util.List<View> out) {
        // Pre-order, depth-first: the view itself first, then each child subtree in child order.
        out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void itemBoughtInTheAppIsInTheLibraryAfterTheQuickSync() throws Exception {
        // No sales units, so the library starts empty and WV102 can only arrive through the in-app
        // purchase below.
        userOwning();
        AppDriver app = BuyTest.buyScreen("Well-Tempered Clavier I");
        StoreTest.touch(app, StoreTest.on(app, "Prelude and Fugue C minor"));
        app.tap("Buy for 3 credits");
        // The device is already logged in, so unlike the BuyTest flows one tap on the price goes
        // straight to the confirmation.
        app.tap("Add for 3 credits");
        // Polls the app's cache for up to 4000 ms; the item must arrive without a full sync.
        assertTrue(app.waitFor(() -> item("WV102-score") != null, 4000));
        while (!(app.current() instanceof NavActivity)) {
            app.current().finish();
            app.settle();
        }
        ((BottomNavigationView) app.current().findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_library);
        app.settle();
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("C minor BWV")));
    }

    /** Marks all the current user's purchases as transferred from another account (master key). */
    static void transferred() throws Exception {
        // The Parse where clause matches Purchase rows whose user pointer is the current user; it
        // is URL-encoded because it goes into the query string. A logged-in current user is
        // required.
        String where = java.net.URLEncoder.encode("{\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + ParseUser.getCurrentUser().getObjectId() + "\"}}", "UTF-8");
        for (com.google.gson.JsonElement p : StubServer.call("GET", "/parse/classes/Purchase?where=" + where, null, null).getAsJsonObject().getAsJsonArray("results")) {
            JsonObject type = new JsonObject();
            type.addProperty("type", "transfer");
            // Sets each row's type to "transfer" with a null session.
            StubServer.call("PUT", "/parse/classes/Purchase/" + p.getAsJsonObject().get("objectId").getAsString(), type, null);
        }
    }

    @Test
    public void transferredItemDialogRemovesItOrOpensTheBuyScreen() throws Exception {
        userOwning("su:BU201_WV101:score", "su:WV106:score");
        transferred();
        AppDriver app = library();
        tapRow(app, "Clair de lune");
        // On a transferred item, the purchase button must open the buy screen.
        app.tap(app.app.getString(R.string.button_transferred_item_purchase));
        assertTrue(app.current() instanceof com.telvovan.henle.store.buy.BuyActivity);
        app.current().finish();
        app.settle();

        tapRow(app, "C major BWV");
        // The remove button must drop the item from the list and from the server.
        app.tap(app.app.getString(R.string.button_transferred_item_remove));
        assertFalse(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("C major BWV")));
        JsonObject library = StubServer.function("getFullLibrary", new JsonObject(), ParseUser.getCurrentUser().getSessionToken()).getAsJsonObject();
        assertFalse(library.toString().contains("WV101"));
        // Only the removed WV101 leaves the server library; the other transferred item, WV106,
        // stays.
        assertTrue(library.toString().contains("WV106"));
    }

    @Test
    public void librarySearchFindsOwnedItemsInEachScopeAndAResultDownloads() throws Exception {
        userOwning("su:BU201_WV101:score", "su:WV105:cello");
        AppDriver app = library();
        // Owned but not by the search term, so the search must leave it out; the cello item is the
        // negative case.
        assertNotNull(item("WV105-cello")); // owned, but no match for "bach"
        for (String tab : new String[]{"Recent", "Composer", "Instrumentation"}) {
            app.tap(tab);
            app.current().findViewById(R.id.search).performClick();
            app.settle();
            assertTrue(app.current() instanceof com.telvovan.henle.common.search.SearchActivity);
            android.view.ViewGroup field = app.current().findViewById(R.id.search);
            // The search field is a ViewGroup whose child at index 1 is taken as the EditText.
            android.widget.EditText text = (android.widget.EditText) field.getChildAt(1);
            text.setText("bach");
            // Sending IME_ACTION_SEARCH runs the search as the keyboard's search key would.
            text.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            app.settle();
            java.util.List<String> texts = app.texts();
            assertTrue(tab + texts, texts.stream().anyMatch(t -> t.contains("C major BWV")));
            assertFalse(tab + texts, texts.stream().anyMatch(t -> t.contains("Cello Sonata")));
            // The last scope's search screen is left open, so the row tapped below is a search
            // result.
            if (!tab.equals("Instrumentation")) {
                app.current().finish();
                app.settle();
            }
        }
        tapRow(app, "C major BWV");
        // Tapping a result downloads it just as a library row does.
        assertTrue(new File(app.app.getExternalFilesDir(null), "library/WV101-score/score-metadata.json").isFile());
    }
}
