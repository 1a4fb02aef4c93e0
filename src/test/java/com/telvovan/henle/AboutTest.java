/*
 * Robolectric tests of the about screen. Each test drives the app through AppDriver to the account
 * tab, taps a link, and reads the URL the about WebView loaded last. The sync tests cover three
 * cases: with the stub server reachable, the pages come from the downloaded bundle under the
 * external files dir and ABOUT_LIVE is stored as 1; with every connection routed to an unreachable
 * proxy, the bundled assets are shown; and DownloadManager request counts across repeated launches
 * show when the bundle is fetched again. Tests that replace the default ProxySelector restore it
 * in a finally block, so later tests reach the server again.
 */
package com.telvovan.henle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseUser;
import com.telvovan.henle.about.AboutActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The about screen and the about-content sync. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Runs before each test, so the account tab opens with no logged-in user whatever the previous
     * test left behind.
     */
    @Before
    public void anonymous() {
        ParseUser.logOut();
    }

    @Test
    public void accountTabAboutShowsAPageTheSpinnerAnotherAndThePrivacyLinksTheDataPrivacyPage() {
        AppDriver app = accountTab();
        app.tap("About");
        assertTrue(app.current() instanceof AboutActivity);
        // The shown URL is also the failure message, so a wrong page is printed rather than a bare
        // false.
        assertTrue(shown(app), shown(app).endsWith("/about/en/about_the_app.html"));
        Spinner pages = app.current().findViewById(R.id.s_about);
        // The spinner has ten pages. Selecting the last one must switch the WebView to contact_us;
        // settle lets the activity handle the selection before the check.
        assertEquals(10, pages.getCount());
        pages.setSelection(pages.getCount() - 1);
        app.settle();
        assertEquals("Contact us", pages.getSelectedItem());
        assertTrue(shown(app), shown(app).endsWith("/about/en/contact_us.html"));

        // Finishing the about screen returns to the account tab, so the next link can be tapped
        // there.
        app.current().finish();
        app.tap("Privacy policy");
        assertTrue(shown(app), shown(app).endsWith("/about/en/data_privacy.html"));
        // Opening the screen through the privacy link also preselects the matching spinner entry.
        assertEquals("Data privacy", ((Spinner) app.current().findViewById(R.id.s_about)).getSelectedItem());

        app.current().finish();
        app.tap("Log in");
        app.tap("Privacy policy"); // the one in the login dialog
        assertTrue(app.current() instanceof AboutActivity);
        assertTrue(shown(app), shown(app).endsWith("/about/en/data_privacy.html"));
    }

    @Test
    public void afterTheSyncThePagesAreTheOnesOfTheBundleTheServerServed() throws Exception {
        AppDriver app = accountTab();
        app.tap("Privacy policy");
        // The page is a file URI into the external files dir, not an android_asset URL.
        Uri page = Uri.parse(shown(app));
        assertEquals("file", page.getScheme());
        assertEquals(new File(app.app.getExternalFilesDir(null), "about/en/data_privacy.html").getPath(), page.getPath());
        // A byte-for-byte match with what the stub server serves at the same path shows the file
        // is the synced copy.
        try (InputStream served = new URL(StubServer.BASE + "/about/en/data_privacy.html").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(page.getPath()).toPath()));
        }
        // Because getInt defaults to 0, a missing key fails this check as well.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app.app).getInt("ABOUT_LIVE", 0));
    }

    @Test
    public void withoutTheServerThePagesAreTheBundledAssets() throws Exception {
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() { // the device is offline: nothing connects
            @Override public List<Proxy> select(URI uri) {
                // Every URI goes through one loopback proxy, which makes each connection attempt
                // fail; connectFailed below is empty, so the failures are just ignored.
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            AppDriver app = accountTab();
            app.tap("Privacy policy");
            // Offline, the WebView falls back to the android_asset URL with the same relative
            // path.
            assertEquals("file:///android_asset/about/en/data_privacy.html", shown(app));
            try (InputStream asset = app.app.getAssets().open("about/en/data_privacy.html")) {
                assertTrue(new String(asset.readAllBytes()).contains("<h1>Data privacy</h1>"));
            }
            // The page list still has ten entries without the sync.
            assertEquals(10, ((Spinner) app.current().findViewById(R.id.s_about)).getCount());
        } finally {
            // Restoring the saved selector keeps the following tests online.
            ProxySelector.setDefault(before);
        }
    }

    @Test
    public void theBundleIsDownloadedAgainOnlyWhenTheServersVersionDiffersFromTheStoredOne() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        AppDriver.launch(); // first start: no content yet, so the bundle is downloaded
        // Robolectric's shadow DownloadManager counts enqueued requests, and the count keeps
        // growing through this test.
        assertEquals(1, shadowOf(manager).getRequestCount());

        AppDriver.launch(); // same version, content present
        assertEquals(1, shadowOf(manager).getRequestCount());

        // Resetting ABOUT_LIVE to 0 makes the stored version older than the server's; with the
        // content still present, this alone triggers a new request.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("ABOUT_LIVE", 0).commit();
        AppDriver.launch(); // the server's version is newer than the stored one
        assertEquals(2, shadowOf(manager).getRequestCount());

        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("ABOUT_LIVE", 0).commit();
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() { // the bundle cannot be fetched: its download fails
            @Override public List<Proxy> select(URI uri) {
                // Only bundle requests, whose paths start with /about/about-, are broken. All
                // other URIs go through the saved selector, so the app still reaches the server.
                return uri.getPath().startsWith("/about/about-")
                        ? List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1))) : before.select(uri);
            }

            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            AppDriver.launch(); // the newer bundle is enqueued, its download fails; the older content stays
        } finally {
            ProxySelector.setDefault(before);
        }
        // The download was still enqueued, so the count rises to 3.
        assertEquals(3, shadowOf(manager).getRequestCount());
        // ABOUT_LIVE stays 0 after the failed download, and that is what makes the next launch
        // request the bundle again.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(context).getInt("ABOUT_LIVE", 0));
        AppDriver.launch(); // so the next start downloads it again
        assertEquals(4, shadowOf(manager).getRequestCount());
    }

    /** Second start (the first shows the intro), then the account tab. */
    private static AppDriver accountTab() {
        AppDriver.launch();
        AppDriver app = AppDriver.launch();
        ((BottomNavigationView) app.current().findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_account);
        // settle lets the tab switch finish before callers look up its views.
        app.settle();
        return app;
    }

    private static String shown(AppDriver app) {
        // String.valueOf turns a missing URL into the text null, so an assertion fails with a
        // readable message instead of throwing.
        return String.valueOf(shadowOf((WebView) app.current().findViewById(R.id.wv_about)).getLastLoadedUrl());
    }
}
