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

/** Issue 9: library sync, tabs, bundle screen, download, open, info popup, transferred items, search. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** A new user owning these sales units (su:BU201_WV101:score ...), logged in on the device. */
    static String userOwning(String... salesUnits) throws Exception {
        String email = StubServer.uniqueEmail("library");
        String session = StubServer.newUser(email);
        String id = StubServer.call("GET", "/parse/users/me", null, session).getAsJsonObject().get("objectId").getAsString();
        JsonObject pointer = new JsonObject();
        pointer.addProperty("__type", "Pointer");
        pointer.addProperty("className", "_User");
        pointer.addProperty("objectId", id);
        JsonObject credits = new JsonObject();
        credits.add("user", pointer);
        credits.addProperty("credits", 100);
        credits.addProperty("deviceLimit", 3);
        credits.addProperty("enablePrinting", true);
        StubServer.call("POST", "/parse/classes/RestrictedData", credits, null);
        for (String unit : salesUnits) {
            JsonObject buy = new JsonObject();
            buy.addProperty("hk", unit);
            buy.addProperty("part", unit.substring(unit.lastIndexOf(':') + 1));
            StubServer.function("purchaseSalesUnit", buy, session);
        }
        ParseUser.logIn(email, StubServer.PASSWORD);
        return email;
    }

    static AppDriver library() {
        AppDriver.launch(); // the intro, once
        AppDriver app = AppDriver.launch();
        BottomNavigationView nav = app.current().findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.menu_library);
        app.settle();
        return app;
    }

    /** Taps the row whose title contains this text. */
    static void tapRow(AppDriver app, String part) {
        String full = app.texts().stream().filter(t -> t.contains(part)).findFirst().orElseThrow(() -> new AssertionError(app.texts().toString()));
        View view = app.find(full);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        app.settle();
    }

    static LibraryWorkVariant item(String hkWithPart) {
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

        tapRow(app, "C major BWV");
        File folder = new File(app.app.getExternalFilesDir(null), "library/WV101-score");
        assertTrue(new File(folder, "score-metadata.json").isFile());
        assertTrue(item("WV101-score").isDownloaded());

        tapRow(app, "C major BWV");
        assertTrue(app.activities.stream().anyMatch(a -> a instanceof ScoreActivity && !a.isFinishing())); // (its help screen on top)
        while (!(app.current() instanceof NavActivity)) {
            app.current().finish();
            app.settle();
        }

        app.current().findViewById(R.id.iv_library_info).performClick();
        app.settle();
        PopupWindow popup = shadowOf(app.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_remove_download).performClick();
        app.settle();
        assertFalse(folder.exists());
        assertFalse(item("WV101-score").isDownloaded());
    }
}
