/*
 * Checks that playlists made and edited in the app end up on the server as the getPlaylists
 * function returns them, and that playlists stored through updatePlaylists show up in the app.
 * Each test sets up an owning, logged-in user and opens the library through LibraryTest, then
 * drives the info popup, the Playlists tab and PlaylistItemActivity. A playlist's items are one
 * comma-separated string of hkWithPart ids, in playlist order, so the tests compare that whole
 * string, e.g. "WV102-score,WV101-score".
 */
package com.telvovan.henle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.parse.ParseUser;
import com.telvovan.henle.playlist.items.PlaylistItemActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playlists tab, create from the info popup, open, sync with the server. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    @Test
    public void playlistCreatedFromTheInfoPopupShowsInTheTabOpensAndIsOnTheServer() throws Exception {
        LibraryTest.userOwning("su:BU201_WV101:score");
        AppDriver app = LibraryTest.library();
        LibraryTest.tapRow(app, "C major BWV"); // downloads it: the popup is for downloaded items

        app.current().findViewById(R.id.iv_library_info).performClick();
        app.settle();
        PopupWindow popup = shadowOf(app.app).getLatestPopupWindow();
        // The popup is reached through the application's shadow, then its add-to-playlist button
        // opens the playlist chooser.
        popup.getContentView().findViewById(R.id.btn_add_to_playlist).performClick();
        app.settle();
        app.tap("Create playlist");
        ((EditText) app.dialog().findViewById(R.id.et_add_playlist)).setText("Practice");
        app.dialog().findViewById(R.id.iv_done).performClick();
        app.settle();

        // Reads back what the app stored: exactly one playlist, titled Practice, holding only
        // WV101-score.
        JsonArray stored = StubServer.function("getPlaylists", null, ParseUser.getCurrentUser().getSessionToken()).getAsJsonArray();
        assertEquals(1, stored.size());
        JsonObject practice = stored.get(0).getAsJsonObject();
        assertEquals("Practice", practice.get("title").getAsString());
        assertEquals("WV101-score", practice.get("items").getAsString());

        ((BottomNavigationView) app.current().findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_playlist);
        app.settle();
        app.tap("Practice");
        // Tapping the playlist in its tab opens PlaylistItemActivity with the item listed.
        assertTrue(app.current() instanceof PlaylistItemActivity);
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("C major BWV")));
    }

    /** First EditText under this view. */
    static EditText editText(android.view.View view) {
        // Depth-first in child order: returns the first EditText found, the view itself included,
        // or null when there is none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Stores one playlist on the server for the user of this session. */
    static void onePlaylist(String session, String title, String items) throws Exception {
        // updatePlaylists takes a "playlists" array of objects with a title and an items string.
        JsonArray lists = new JsonArray();
        JsonObject playlist = new JsonObject();
        playlist.addProperty("title", title);
        playlist.addProperty("items", items);
        lists.add(playlist);
        JsonObject body = new JsonObject();
        body.add("playlists", lists);
        StubServer.function("updatePlaylists", body, session);
    }

    /** Opens the info popup of the row showing this text and taps "add to playlist". */
    static void addFromInfoPopup(AppDriver app, String row) {
        String full = app.texts().stream().filter(t -> t.contains(row)).findFirst().get();
        android.view.View view = app.find(full);
        while (view.findViewById(R.id.iv_library_info) == null) view = (android.view.View) view.getParent();
        view.findViewById(R.id.iv_library_info).performClick();
        app.settle();
        shadowOf(app.app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_add_to_playlist).performClick();
        app.settle();
    }

    @Test
    public void secondItemReorderRenameAndDeleteAreSavedToTheServer() throws Exception {
        LibraryTest.userOwning("su:BU201:score");
        String session = ParseUser.getCurrentUser().getSessionToken();
        // The server starts with Practice holding WV101-score, before the app is launched.
        onePlaylist(session, "Practice", "WV101-score");
        AppDriver app = LibraryTest.library();

        LibraryTest.tapRow(app, "C minor BWV"); // downloads it
        addFromInfoPopup(app, "C minor BWV");
        app.tap("Practice");
        JsonObject stored = StubServer.function("getPlaylists", null, session).getAsJsonArray().get(0).getAsJsonObject();
        // The new item is appended after the existing one.
        assertEquals("WV101-score,WV102-score", stored.get("items").getAsString());

        ((BottomNavigationView) app.current().findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_playlist);
        app.settle();
        app.tap("Practice");
        PlaylistItemActivity screen = (PlaylistItemActivity) app.current();
        // Edit mode is entered through the options menu item via the activity's shadow.
        shadowOf(screen).clickMenuItem(R.id.menu_edit);
        app.settle();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_playlists);
        // The drag is simulated by reaching ItemTouchHelper's private mCallback by reflection and
        // calling onMove from position 0 to position 1 directly, with no touch events.
        java.lang.reflect.Field field = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ((androidx.recyclerview.widget.ItemTouchHelper.Callback) field.get(screen.itemTouchHelper))
                .onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        screen.findViewById(R.id.btn_rename).performClick();
        app.settle();
        EditText title = editText(app.dialog().getWindow().getDecorView());
        title.setText("Warm-up");
        app.tap("Done");
        // The action mode is a private field, read by reflection so it can be finished to leave
        // edit mode.
        java.lang.reflect.Field mode = PlaylistItemActivity.class.getDeclaredField("actionMode");
        mode.setAccessible(true);
        ((androidx.appcompat.view.ActionMode) mode.get(screen)).finish(); // leaves edit mode
        app.settle();
        // Polls the server for up to 3000 ms until both the new title and the swapped order are
        // stored. Any exception inside the lambda is rethrown unchecked.
        assertTrue(app.waitFor(() -> {
            try {
                JsonObject now = StubServer.function("getPlaylists", null, session).getAsJsonArray().get(0).getAsJsonObject();
                return now.get("title").getAsString().equals("Warm-up") && now.get("items").getAsString().equals("WV102-score,WV101-score");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 3000));
        screen.finish();
        app.settle();
        // After the screen closes, the tab must show the renamed playlist.
        assertTrue(app.texts().toString(), app.texts().contains("Warm-up")); // the tab shows the new name
        app.tap("Warm-up");
        screen = (PlaylistItemActivity) app.current();

        screen.findViewById(R.id.btn_delete).performClick();
        app.settle();
        app.tap("Yes");
        // Confirming the delete finishes the screen right away.
        assertTrue(screen.isFinishing());
        // Then waits up to 3000 ms for the server to hold no playlists.
        assertTrue(app.waitFor(() -> {
            try {
                return StubServer.function("getPlaylists", null, session).getAsJsonArray().size() == 0;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 3000));
        app.waitFor(() -> false, 1000); // and it stays deleted (the closing screen saves nothing back)
        assertEquals(0, StubServer.function("getPlaylists", null, session).getAsJsonArray().size());
    }

    @Test
    public void partIsAddedToAPlaylistHoldingALongerNamedPartOfTheSameWork() throws Exception {
        LibraryTest.userOwning("su:BU202_WV103:violin");
        String session = ParseUser.getCurrentUser().getSessionToken();
        // The playlist string holds "WV103-violin1", which contains "WV103-violin" as a prefix, so
        // a substring check would treat the violin part as already present.
        onePlaylist(session, "Duo", "WV103-violin1"); // a first-violin part, not the violin part itself
        AppDriver app = LibraryTest.library();

        LibraryTest.tapRow(app, "Violin Sonata in E minor"); // downloads it
        addFromInfoPopup(app, "Violin Sonata in E minor");
        app.tap("Duo");
        // The violin part is appended after the first-violin part, not skipped.
        assertEquals("WV103-violin1,WV103-violin", StubServer.function("getPlaylists", null, session).getAsJsonArray().get(0)
                .getAsJsonObject().get("items").getAsString());
    }

    @Test
    public void playlistsOnTheServerComeBackAfterAFreshStartAndLogin() throws Exception {
        LibraryTest.userOwning("su:BU201:score");
        // The server order puts WV102 (C minor) before WV101 (C major), the reverse of the
        // catalogue order.
        onePlaylist(ParseUser.getCurrentUser().getSessionToken(), "Warm-up", "WV102-score,WV101-score");

        AppDriver app = LibraryTest.library();
        // An extra sync, as a later start would run, must not reset the playlist's order.
        com.telvovan.henle.common.dagger.ComponentsManager.get().getAppComponent().libraryService().sync(); // a later start's sync
        ((BottomNavigationView) app.current().findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_playlist);
        app.settle();
        app.tap("Warm-up");
        List<String> texts = app.texts();
        // indexOf gives the first text containing each fragment, or -1. minor >= 0 && minor <
        // major holds only when both are listed in the server's order, since a missing major would
        // be -1.
        int minor = indexOf(texts, "C minor BWV"), major = indexOf(texts, "C major BWV");
        assertTrue(texts.toString(), minor >= 0 && minor < major);
        app.current().finish();
        app.settle();
        // Closing the screen must not write a different order back to the server.
        assertEquals("WV102-score,WV101-score", StubServer.function("getPlaylists", null, ParseUser.getCurrentUser().getSessionToken())
                .getAsJsonArray().get(0).getAsJsonObject().get("items").getAsString());
    }

    static int indexOf(List<String> texts, String part) {
        // Linear scan by substring: the first index whose text contains part, or -1 when none
        // does.
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).contains(part)) return i;
        return -1;
    }
}
