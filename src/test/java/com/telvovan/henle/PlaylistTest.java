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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10: playlists tab, create from the info popup, open, sync with the server. */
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
        popup.getContentView().findViewById(R.id.btn_add_to_playlist).performClick();
        app.settle();
        app.tap("Create playlist");
        ((EditText) app.dialog().findViewById(R.id.et_add_playlist)).setText("Practice");
        app.dialog().findViewById(R.id.iv_done).performClick();
        app.settle();

        JsonArray stored = StubServer.function("getPlaylists", null, ParseUser.getCurrentUser().getSessionToken()).getAsJsonArray();
        assertEquals(1, stored.size());
        JsonObject practice = stored.get(0).getAsJsonObject();
        assertEquals("Practice", practice.get("title").getAsString());
        assertEquals("WV101-score", practice.get("items").getAsString());

        ((BottomNavigationView) app.current().findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_playlist);
        app.settle();
        app.tap("Practice");
        assertTrue(app.current() instanceof PlaylistItemActivity);
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("C major BWV")));
    }
}
