/*
 * Robolectric tests of the account tab: log in, sign up, password reset, e-mail change, account
 * deletion, sign out, purchase history request and data transfer. The static helpers are shared
 * with AccountChecksTest. Some seed the stub server (user, pointer, credits, membership, date),
 * some start the app as a given user (start, accountTab), and some find or drive dialog fragments
 * (shown, view, click, authenticate, type). A test usually creates a user with server-side data,
 * starts the app logged in or anonymous, and taps through the UI by visible text. It then checks
 * texts, toasts, and what the server returns for a fresh session. The Parse user is logged out
 * before and after every test, so no session carries over.
 */
package com.telvovan.henle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.parse.ParseAnonymousUtils;
import com.parse.ParseUser;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.intro.IntroActivity;
import com.telvovan.henle.store.onboarding.OnboardingDialog;

import java.net.URLEncoder;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account tab and its dialogs (log in, sign up, reset, change e-mail, delete, log out). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowViewSwitcher.class)
public class AccountTest {

    /**
     * Runs both before and after each test, so a session never leaks into the next one.
     */
    @Before
    @After
    public void anonymous() {
        ParseUser.logOut();
    }

    /** A new user whose server-side account data (credits, institution, device limit) is given with the master key. */
    static String user(String prefix, JsonObject account) throws Exception {
        // A fresh address per call lets tests reuse the same prefix without clashing.
        String email = StubServer.uniqueEmail(prefix);
        String session = StubServer.newUser(email);
        // With a null account the user gets no RestrictedData row at all.
        if (account != null) {
            // account is changed in place (user pointer and defaults), so callers pass a new
            // object for each user rather than reusing one.
            account.add("user", pointer(session));
            if (!account.has("deviceLimit")) account.addProperty("deviceLimit", 3); // the rest of an account as the server makes one
            if (!account.has("enablePrinting")) account.addProperty("enablePrinting", true);
            StubServer.call("POST", "/parse/classes/RestrictedData", account, null);
        }
        return email;
    }

    static JsonObject pointer(String session) throws Exception {
        JsonObject pointer = new JsonObject();
        pointer.addProperty("__type", "Pointer");
        pointer.addProperty("className", "_User");
        // The objectId is read from /parse/users/me for that session, tying the row to that exact
        // user.
        pointer.addProperty("objectId", StubServer.call("GET", "/parse/users/me", null, session).getAsJsonObject().get("objectId").getAsString());
        return pointer;
    }

    /**
     * Gives an account row with only a credits count; user fills in the rest of the row.
     */
    static JsonObject credits(int credits) {
        JsonObject account = new JsonObject();
        account.addProperty("credits", credits);
        return account;
    }

    /** An institution member whose membership ends in this many days (negative: ended). */
    static JsonObject membership(int daysLeft) {
        JsonObject account = new JsonObject();
        account.addProperty("institutionId", "institution-1");
        // For example, daysLeft -1 gives yesterday, which the tests treat as an ended membership,
        // and 3 gives a date within the week, which brings the expiry notice.
        account.add("memberAccountExpiryDate", date(DateTime.now().plusDays(daysLeft)));
        return account;
    }

    static JsonObject date(DateTime at) {
        JsonObject date = new JsonObject();
        date.addProperty("__type", "Date");
        // Parse stores dates as an object with __type Date and an iso field; toDateTimeISO gives
        // ISO 8601 text.
        date.addProperty("iso", at.toDateTimeISO().toString());
        return date;
    }

    /**
     * A first start of the app (through the intro) as this user, already logged in, or anonymous (null). Robolectric
     * keeps one application per test, so the start-up's loading of the user's settings (HenleApplication) is run
     * again for the user now logged in, as a new process would.
     */
    static AppDriver start(String email) throws Exception {
        // Logging in before the launch makes the app start with this session.
        if (email != null) ParseUser.logIn(email, StubServer.PASSWORD);
        boolean[] loaded = new boolean[1];
        // Both the success and the error callback set the flag, so a failed load still lets the
        // wait below finish instead of timing out.
        ComponentsManager.get().getAppComponent().userService().initialise().subscribe(p -> loaded[0] = true, e -> loaded[0] = true);
        AppDriver app = AppDriver.launch();
        // Waits up to 5000 ms for that load; the test fails if it never completes.
        assertTrue(app.waitFor(() -> loaded[0], 5000));
        // Only a first start shows the intro; Next and then Get started lead to the main screen.
        if (app.current() instanceof IntroActivity) {
            app.tap("Next");
            app.tap("Get started");
        }
        assertTrue(app.current() instanceof NavActivity);
        // The offer is closed only when present, since start is also used for users who never see
        // it.
        if (shown(app, OnboardingDialog.class) != null) click(app, OnboardingDialog.class, R.id.btn_close); // the free-score offer
        return app;
    }

    static AppDriver accountTab(String email) throws Exception {
        AppDriver app = start(email);
        app.tap("Your account");
        return app;
    }

    /** A dialog fragment of this type on screen: a full-screen one (phones) or a dialog window. */
    static <T extends Fragment> T shown(AppDriver app, Class<T> type) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            // A fragment counts only if it is added and either has its own view or has a dialog
            // window; an added fragment with neither is passed over.
            if (type.isInstance(f) && f.isAdded() && (f.getView() != null
                    || (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null))) {
                return type.cast(f);
            }
        }
        // Null when nothing matches, which the tests use to check that a dialog has closed.
        return null;
    }

    static View view(AppDriver app, Class<? extends Fragment> type, int id) {
        Fragment f = shown(app, type);
        assertNotNull(type.getSimpleName() + " not shown: " + app.texts(), f);
        // Full-screen fragments are searched from their own view; window dialogs are searched from
        // the dialog's decor view.
        View root = f.getView() != null ? f.getView() : ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
        return root.findViewById(id);
    }

    static void click(AppDriver app, Class<? extends Fragment> type, int id) {
        view(app, type, id).performClick();
        // settle after each click lets the next lookup see the result.
        app.settle();
    }

    /** Fills the login (or sign-up) dialog and confirms it. */
    static void authenticate(AppDriver app, String email, String password) {
        ((EditText) view(app, AuthDialog.class, R.id.et_email)).setText(email);
        ((EditText) view(app, AuthDialog.class, R.id.et_password)).setText(password);
        // Both fields are filled in before confirming; the caller checks the outcome, since the
        // dialog may stay open with an error.
        click(app, AuthDialog.class, R.id.btn_done);
    }

    /** Types into the shown dialog's field (the compact dialogs: reset, change e-mail, transfer). */
    static void type(AppDriver app, String text) {
        ((EditText) app.dialog().findViewById(R.id.et_email)).setText(text);
    }

    static boolean playlistsTab(AppDriver app) {
        // The tests below show this tab hidden while anonymous and visible once logged in.
        return ((BottomNavigationView) app.current().findViewById(R.id.navigation)).getMenu().findItem(R.id.menu_playlist).isVisible();
    }

    @Test
    public void accountTabShowsAUsersCreditsAndAMembersValidity() throws Exception {
        String email = user("credits", credits(7));
        AppDriver app = accountTab(email);
        // containsAll needs all four texts on screen at once, and the full text list is printed on
        // failure.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList(email, "7 credits", "Buy credits", "Sign out")));

        // A second user is started in the same test after logging out.
        ParseUser.logOut();
        DateTime end = DateTime.now().plusDays(30);
        app = accountTab(user("member", membership(30)));
        // The date has no zero padding: day 5 of month 3 gives 5/3/ followed by the year.
        String until = "Your institution membership is valid until " + end.getDayOfMonth() + "/" + end.getMonthOfYear() + "/" + end.getYear() + ".";
        assertTrue(app.texts().toString(), app.texts().contains(until));
        // Members get no Buy credits button.
        assertFalse(app.texts().contains("Buy credits"));

    }

    @Test
    public void logInWithAWrongPasswordSaysSoAndWithTheRightOneShowsTheUser() throws Exception {
        String email = user("login", credits(4));
        AppDriver app = accountTab(null);
        // Anonymous: the playlists tab is hidden.
        assertFalse(playlistsTab(app));
        app.tap("Log in");

        authenticate(app, email, "wrong-password");
        // The dialog stays open with the error, so the second authenticate reuses it.
        assertTrue(app.texts().toString(), app.texts().contains("Wrong e-mail address or password."));

        authenticate(app, email, StubServer.PASSWORD);
        // A null result means the login dialog closed after the right password.
        assertNull(shown(app, AuthDialog.class));
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList(email, "4 credits")));
        assertTrue(playlistsTab(app));
    }

    @Test
    public void signUpWithATakenEmailSaysSoAndANewOneConfirmsWhoseResendMailsAgain() throws Exception {
        String taken = user("taken", null);
        AppDriver app = accountTab(null);
        app.tap("Log in");
        app.tap("Sign up");

        authenticate(app, taken, StubServer.PASSWORD);
        assertTrue(app.texts().toString(), app.texts().contains("This e-mail address is already taken."));

        String email = StubServer.uniqueEmail("signup");
        authenticate(app, email, StubServer.PASSWORD);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Confirm your e-mail", email, "Resend e-mail")));
        // Signing up logs the new user in straight away.
        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        // Sign up sends one mail, and Resend adds a second.
        assertEquals(1, StubServer.mails(email).size());

        app.tap("Resend e-mail");
        assertEquals(2, StubServer.mails(email).size());
        app.tap("Dismiss");
        // After Dismiss, the account shows the new user's 0 credits.
        assertTrue(app.texts().toString(), app.texts().contains("0 credits"));
    }

    @Test
    public void resetPasswordFromTheLoginDialogFailsForAnUnknownEmailAndMailsAKnownOne() throws Exception {
        String email = user("reset", null);
        AppDriver app = accountTab(null);
        app.tap("Log in");
        app.tap("Forgotten password?");
        assertTrue(app.texts().toString(), app.texts().contains("Reset password"));

        // An address that was never created on the server.
        type(app, StubServer.uniqueEmail("nobody"));
        app.tap("Proceed");
        assertTrue(app.texts().toString(), app.texts().contains("The password could not be reset."));

        type(app, email);
        app.tap("Proceed");
        assertEquals("Check your inbox for a link to reset your password.", ShadowToast.getTextOfLatestToast());
        // The server's mail to this address mentions Password Reset.
        assertTrue(StubServer.mails(email).toString().contains("Password Reset"));
    }

    @Test
    public void changeEmailChecksThePasswordRefusesTheSameEmailAndSavesANewOne() throws Exception {
        String email = user("change", null);
        AppDriver app = accountTab(email);
        app.tap("Change e-mail");

        // The same field takes the password first and then the new e-mail.
        type(app, "wrong-password");
        app.tap("Proceed");
        assertTrue(app.texts().toString(), app.texts().contains("Wrong password."));
        type(app, StubServer.PASSWORD);
        app.tap("Proceed");
        assertTrue(app.texts().toString(), app.texts().contains("Enter your new e-mail address."));

        // Entering the current address again is refused with its own message.
        type(app, email);
        app.tap("Proceed");
        assertTrue(app.texts().toString(), app.texts().contains("This is your current e-mail address."));

        // An address that already belongs to another user.
        type(app, user("taken", null));
        app.tap("Proceed");
        // The error is read from the TextInputLayout. It must differ from the earlier password
        // error, to show that the text changed after this request.
        String error = String.valueOf(((TextInputLayout) app.dialog().findViewById(R.id.til_email)).getError());
        assertNotEquals("Wrong password.", error);
        assertTrue(error, error.contains("Account already exists")); // the server's answer

        String changed = StubServer.uniqueEmail("changed");
        type(app, changed);
        app.tap("Proceed");
        assertEquals("Check your inbox to confirm your new e-mail address.", ShadowToast.getTextOfLatestToast());
        // Logging in with the new address and reading the email back shows the server saved it.
        assertEquals(changed, StubServer.call("GET", "/parse/users/me", null, StubServer.logIn(changed)).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void deleteAccountDeletesTheUserOnTheServerAndReturnsToAnonymous() throws Exception {
        String email = user("delete", null);
        AppDriver app = accountTab(email);
        app.tap("Delete account");
        assertTrue(app.texts().toString(), app.texts().contains("Your account and all its data will be deleted. This cannot be undone."));
        app.tap("Proceed");

        assertEquals("Your account has been deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()));
        // Queries _User by username with no session, using a URL-encoded JSON where clause; an
        // empty results array means the user is gone.
        assertEquals(0, StubServer.call("GET", "/parse/users?where=" + URLEncoder.encode("{\"username\":\"" + email + "\"}", "UTF-8"), null, null)
                .getAsJsonObject().getAsJsonArray("results").size());
    }

    @Test
    public void signOutEmptiesTheLibraryAndOpensTheLoginDialog() throws Exception {
        String email = user("signout", credits(5));
        JsonObject buy = new JsonObject();
        buy.addProperty("hk", "su:WV106:score");
        buy.addProperty("part", "score");
        // The score is bought on the server before the app starts, so the library has something to
        // store.
        StubServer.function("purchaseSalesUnit", buy, StubServer.logIn(email));
        AppDriver app = start(email);
        app.tap("Library");
        assertTrue(app.waitFor(() -> app.texts().contains("Clair de lune in D flat major"), 5000));
        java.io.File libraryFile = new java.io.File(app.app.getFilesDir(), email.split("@")[0] + ".json");
        assertTrue(libraryFile.isFile());

        app.tap("Your account");
        app.tap("Sign out");
        // Sign out deletes that file, and the last assertion checks that the in-memory cache is
        // emptied too.
        assertFalse(libraryFile.exists());
        assertNotNull(shown(app, AuthDialog.class));
        assertTrue(ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()));
        assertFalse(playlistsTab(app));
        assertTrue(ComponentsManager.get().getAppComponent().libraryService().getCache().isEmpty());
    }

    @Test
    public void purchaseHistoryRequestSaysItIsSentAndTheServerMailsIt() throws Exception {
        String email = user("history", null);
        AppDriver app = accountTab(email);
        // Clicked directly; the confirmation is polled for below because it appears
        // asynchronously.
        app.find("Request purchase history").performClick();
        assertTrue(app.texts().toString(), app.waitFor(() -> app.texts().contains("Your purchase history will be sent to you by e-mail."), 5000));
        assertTrue(StubServer.mails(email).toString().contains("Your purchase history"));
    }

    @Test
    public void sendMyDataAsksForTheReceiverWhoGetsTheRequest() throws Exception {
        String receiver = user("receiver", null);
        String email = user("sender", null);
        AppDriver app = accountTab(email);
        app.tap("Transfer my data");
        type(app, receiver);
        app.tap("Send");

        assertEquals("Transfer request sent", ShadowToast.getTextOfLatestToast());
        // The receiver's record names the sender as the origin of the transfer request.
        assertEquals(email, StubServer.call("GET", "/parse/users/me", null, StubServer.logIn(receiver)).getAsJsonObject()
                .get("dataTransferInitiatedFrom").getAsString());
    }
}
