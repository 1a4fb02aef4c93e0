/*
 * Robolectric tests that launch the app against the stub server through AppDriver and check where
 * each start lands: the intro, the main screen, the forced-update dialog or the session-expiry
 * dialog. Preferences persist across launches within one test, so the first launch shows the intro
 * and later ones skip it. Every test begins and ends logged out. Server state that a test changes,
 * such as the minimum app version or whether the server is running, is put back in a finally
 * block.
 */
package com.telvovan.henle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseUser;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.intro.IntroActivity;
import com.telvovan.henle.splash.SessionExpiryDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App start, forced update, session expiry, intro, main screen, store tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs both before and after every test, so no user is left for the next test's or the next
     * class's start.
     */
    @Before
    @After
    public void anonymous() {
        ParseUser.logOut();
    }

    @Test
    public void firstStartShowsTheIntroAndTheSecondGoesStraightToTheStore() {
        AppDriver app = AppDriver.launch();
        assertTrue(app.waitFor(() -> app.current() instanceof IntroActivity, 5000));

        // The intro was already seen on the first launch, so this second launch must land on
        // NavActivity with the store item selected.
        AppDriver again = AppDriver.launch();
        assertTrue(again.waitFor(() -> again.current() instanceof NavActivity, 5000));
        assertEquals(R.id.menu_store, ((BottomNavigationView) again.current().findViewById(R.id.navigation)).getSelectedItemId());
    }

    @Test
    public void introNextThenGetStartedReachesTheStoreWithItsBannersAndCarousels() {
        AppDriver app = AppDriver.launch();
        app.tap("Next");
        app.tap("Get started");
        assertTrue(app.current() instanceof NavActivity);
        ViewPager2 banners = app.current().findViewById(R.id.vp_banners);
        // The banners load after the activity shows, so the test polls until the adapter holds the
        // stub server's two pages.
        assertTrue(app.waitFor(() -> banners.getAdapter().getItemCount() == 2, 5000));
        assertTrue(app.texts().toString(), app.texts().contains("New editions"));
        assertTrue(app.texts().contains("Our editors"));
    }

    @Test
    public void introLogInButtonOpensTheLoginDialog() {
        AppDriver app = AppDriver.launch();
        app.current().findViewById(R.id.ll_login).performClick();
        app.settle();
        assertNotNull(fragment(app, AuthDialog.class));
    }

    @Test
    public void serverRequiringANewerVersionShowsTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        // A minimum version above the app's own makes the splash ask for an update; the finally
        // block puts 1.9.0 back even when an assertion fails.
        StubServer.setMinimumAppVersion("99.0.0");
        try {
            AppDriver app = AppDriver.launch();
            assertTrue(app.waitFor(() -> app.dialog() instanceof AlertDialog, 5000));
            assertTrue(app.texts().toString(), app.texts().contains("Update available"));
            app.tap("Update");
            // The driver records intents aimed outside the app; the first one is the store link
            // that the Update button fires.
            Intent store = app.external.get(0);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.telvovan.henle", store.getDataString());
        } finally {
            StubServer.setMinimumAppVersion("1.9.0");
        }
    }

    @Test
    public void revokedSessionAsksForThePasswordAndARightOneContinuesToTheStore() throws Exception {
        // Signs up a fresh user and logs in through the SDK, so a session is cached on the device,
        // then revokes every session on the server so the next start finds the cached one invalid.
        String email = StubServer.uniqueEmail("expired");
        StubServer.newUser(email);
        ParseUser.logIn(email, StubServer.PASSWORD);
        AppDriver.launch(); // the intro, once
        StubServer.revokeSessions(email);

        AppDriver app = AppDriver.launch();
        assertNotNull(fragment(app, SessionExpiryDialog.class));
        assertTrue(app.texts().contains("Session expired"));

        EditText password = app.dialog().findViewById(R.id.et_password);
        // A wrong password keeps the dialog open and shows the error text; the same field is then
        // reused for the right password.
        password.setText("wrong-password");
        app.tap("Log in");
        assertTrue(app.texts().toString(), app.texts().contains("Wrong e-mail address or password."));

        password.setText(StubServer.PASSWORD);
        app.tap("Log in");
        assertTrue(app.waitFor(() -> app.current() instanceof NavActivity, 5000));
        assertEquals(email, ParseUser.getCurrentUser().getUsername());
    }

    @Test
    public void mainScreenShowsTheTabsAndTheCreditBadgeOfALoggedInUser() throws Exception {
        // The first launch uses up the intro, so the anonymous launch below lands on the main
        // screen with four tabs and the playlist tab hidden.
        AppDriver.launch(); // the intro, once
        AppDriver anonymous = AppDriver.launch();
        BottomNavigationView nav = anonymous.current().findViewById(R.id.navigation);
        assertEquals(4, nav.getMenu().size());
        assertFalse(nav.getMenu().findItem(R.id.menu_playlist).isVisible());
        assertTrue(anonymous.current().findViewById(R.id.search).isShown());

        // This user is not signed up here, so it must already exist on the stub server; the badge
        // appears only after its credits load, hence the wait.
        ParseUser.logIn("credits@example.com", StubServer.PASSWORD);
        AppDriver user = AppDriver.launch();
        BottomNavigationView userNav = user.current().findViewById(R.id.navigation);
        assertTrue(userNav.getMenu().findItem(R.id.menu_playlist).isVisible());
        assertTrue(user.waitFor(() -> userNav.getBadge(R.id.menu_account) != null && userNav.getBadge(R.id.menu_account).isVisible(), 5000));
    }

    @Test
    public void storeWithoutTheServerOffersRetryWhichLoadsItOnceTheServerAnswers() throws Exception {
        // a later start: intro seen and free samples offered (that offer reports its own failure)
        com.telvovan.henle.common.services.PreferenceService prefs =
                com.telvovan.henle.common.dagger.ComponentsManager.get().getAppComponent().preferenceService();
        // Marks the intro as seen and the onboarding offer as made, so this start goes straight to
        // the store.
        prefs.intro();
        prefs.onboarding(true);
        AppDriver app;
        // Stops the server but keeps its database, so the restart in the finally block brings back
        // the same data even if the wait fails.
        new ProcessBuilder("bash", "stubs/server/stop", "--keep-db").inheritIO().start().waitFor();
        try {
            org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames only as the driver's clock runs
            app = AppDriver.open(null);
            assertTrue(app.texts().toString(), app.waitFor(() -> app.texts().contains("Retry"), 5000));
        } finally {
            new ProcessBuilder("bash", "stubs/server/start").inheritIO().start().waitFor();
        }
        app.tap("Retry");
        assertTrue(app.texts().toString(), app.waitFor(() -> app.texts().contains("New editions"), 5000));
    }

    /**
     * Returns the first fragment of the given type in the current activity's support fragment
     * manager, or null. A DialogFragment counts only while it has a dialog. The current activity
     * must be a FragmentActivity, or the cast throws.
     */
    static <T extends Fragment> T fragment(AppDriver app, Class<T> type) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() != null)) return type.cast(f);
        }
        return null;
    }
}
