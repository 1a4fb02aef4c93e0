/*
 * Drives the store's buy screen end to end against StubServer. Each test makes a user with a known
 * credit balance through REST calls, opens a carousel item from the store tab, logs in through the
 * app's dialog when asked, and then checks both the screen texts and the server's own state
 * through the creditBalance and getFullLibrary functions. Every test starts logged out, so the buy
 * tests tap a price once to get the login dialog and tap it again after logging in. The static
 * helpers are shared, and LibraryTest reuses buyScreen.
 */
package com.telvovan.henle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;


import com.google.gson.JsonObject;
import com.parse.ParseAnonymousUtils;
import com.parse.ParseUser;
import com.telvovan.henle.store.buy.BuyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buy screen, add to library with credits, bundle offer, buying credits. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    /**
     * Runs both before and after each test, so every test starts anonymous and leaves no logged-in
     * user for the next one.
     */
    @Before
    @After
    public void anonymous() {
        ParseUser.logOut();
    }

    /** A new user with these credits (given with the master key); returns its session. */
    static String userWithCredits(String email, int credits) throws Exception {
        // newUser returns the session token; the user's objectId comes from /parse/users/me
        // because the RestrictedData row must point at it.
        String session = StubServer.newUser(email);
        String id = StubServer.call("GET", "/parse/users/me", null, session).getAsJsonObject().get("objectId").getAsString();
        // Parse's REST pointer format: __type Pointer, the target class _User, and the target's
        // objectId.
        JsonObject pointer = new JsonObject();
        pointer.addProperty("__type", "Pointer");
        pointer.addProperty("className", "_User");
        pointer.addProperty("objectId", id);
        JsonObject data = new JsonObject();
        data.add("user", pointer);
        data.addProperty("credits", credits);
        data.addProperty("deviceLimit", 3); // the rest of an account as the server makes one
        data.addProperty("enablePrinting", true);
        // Posted with a null session, unlike the user-scoped calls, so the row is written without
        // the new user's session.
        StubServer.call("POST", "/parse/classes/RestrictedData", data, null);
        return session;
    }

    /**
     * Reads the balance from the server's creditBalance function rather than from the app, so the
     * assertions show what was actually charged.
     */
    static int balance(String session) throws Exception {
        return StubServer.function("creditBalance", new JsonObject(), session).getAsJsonObject().get("credits").getAsInt();
    }

    /** The buy screen of a store carousel item, reached from the store tab. */
    static AppDriver buyScreen(String carouselItem) {
        // StoreTest.store() opens the store tab; touching the carousel item must land on
        // BuyActivity, or the assertion fails before any buy step runs.
        AppDriver app = StoreTest.store();
        StoreTest.touch(app, StoreTest.on(app, carouselItem));
        assertTrue(app.current() instanceof BuyActivity);
        return app;
    }

    /** Logs in through the app's login dialog, as a user asked to before buying. */
    static void logIn(AppDriver app, String email) {
        // The login form can be in a dialog or in the activity window itself, so the root view is
        // the dialog's decor view when a dialog is showing and the activity's otherwise.
        android.view.View root = app.dialog() != null ? app.dialog().getWindow().getDecorView() : app.current().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_email)).setText(email);
        ((EditText) root.findViewById(R.id.et_password)).setText(StubServer.PASSWORD);
        root.findViewById(R.id.btn_done).performClick();
        // Succeeds only when the current user is no longer anonymous and the login form's
        // "Forgotten password?" text has left the screen, waiting up to 5000 ms.
        assertTrue(app.waitFor(() -> !ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()) && StoreTest.containing(app.current().getWindow().getDecorView(), "Forgotten password?") == null, 5000));
    }

    static boolean owns(String session, String salesUnit) throws Exception {
        JsonObject library = StubServer.function("getFullLibrary", new JsonObject(), session).getAsJsonObject();
        // Matches by substring on the serialized library JSON, e.g.
        // "salesUnitReference":"su:BU201_WV102:score", so it finds the unit at any depth of the
        // result.
        return library.toString().contains("\"salesUnitReference\":\"" + salesUnit + "\"");
    }

    @Test
    public void addingAWorkVariantSpendsItsPriceAndShowsItAsOwned() throws Exception {
        String email = StubServer.uniqueEmail("buy");
        String session = userWithCredits(email, 10);
        AppDriver app = buyScreen("Well-Tempered Clavier I");
        // Before a work is chosen, the button shows the whole collection's price, 5 credits.
        assertTrue(app.texts().toString(), app.texts().contains("Buy for 5 credits"));
        StoreTest.touch(app, StoreTest.on(app, "Prelude and Fugue C minor")); // in this collection
        app.tap("Buy for 3 credits");
        logIn(app, email); // anonymous: the login dialog first
        app.tap("Buy for 3 credits");
        // The confirmation shows the price, the balance before and the balance after: 10 − 3 = 7.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("3 credits", "10 credits", "7 credits")));
        app.tap("Add for 3 credits");
        assertTrue(app.waitFor(() -> app.texts().contains("Purchased"), 4000));
        // Checks the server, not the screen: 10 credits minus the 3-credit price.
        assertEquals(7, balance(session));
        assertTrue(owns(session, "su:BU201_WV102:score"));
    }

    @Test
    public void tooFewCreditsOpenTheCreditsDialog() throws Exception {
        String email = StubServer.uniqueEmail("buy");
        String session = userWithCredits(email, 1);
        AppDriver app = buyScreen("Well-Tempered Clavier I");
        // One credit is below the 5-credit price, so after login the credits dialog must open
        // instead of a confirmation, and the balance must stay at 1.
        app.tap("Buy for 5 credits");
        logIn(app, email);
        app.tap("Buy for 5 credits");
        assertTrue(app.texts().toString(), app.texts().contains("How many credits do you need?"));
        assertEquals(1, balance(session));
    }

    @Test
    public void yesInTheBundleOfferBuysTheWholeBundle() throws Exception {
        String email = StubServer.uniqueEmail("buy");
        String session = userWithCredits(email, 10);
        AppDriver app = buyScreen("Violin Sonatas");
        StoreTest.touch(app, StoreTest.on(app, "Violin Sonata in E minor"));
        androidx.viewpager2.widget.ViewPager2 pages = app.current().findViewById(R.id.vp_sales_unit);
        // Switches to page 1 without animation; settle then lets the page's views bind before its
        // button is looked up.
        pages.setCurrentItem(1, false); // the violin part, 2 credits like its collection's
        app.settle();
        app.tap("Buy for 2 credits");
        logIn(app, email);
        app.tap("Buy for 2 credits");
        assertTrue(app.texts().toString(), app.texts().contains("This work is part of the collection Violin Sonatas (selection), which costs 2 credits. Buy the whole collection?"));
        app.tap("Yes");
        // After Yes, the confirmation is for the collection at 2 credits, so 10 − 2 = 8 remain.
        assertTrue(app.texts().toString(), app.texts().toString().contains("Violin Sonatas (selection)") && app.texts().contains("8 credits"));
        app.tap("Add for 2 credits");
        app.waitFor(() -> app.texts().contains("Purchase complete"), 4000);
        assertEquals(8, balance(session));
        // Ownership is of the collection's sales unit su:BU202:violin, not of the single work
        // variant.
        assertTrue(owns(session, "su:BU202:violin"));
    }

    /** Taps the view showing this text and runs the app until the message shows (a snackbar goes again). */
    static boolean tells(AppDriver app, String button, String message) {
        android.view.View view = app.find(button);
        assertNotNull(button + " is not on screen: " + app.texts(), view);
        while (!view.isClickable()) view = (android.view.View) view.getParent();
        view.performClick();
        // Returns whether the message appeared within 5000 ms; callers assert on it.
        return app.waitFor(() -> app.texts().contains(message), 5000);
    }

    static void verify(String session) throws Exception {
        String id = StubServer.call("GET", "/parse/users/me", null, session).getAsJsonObject().get("objectId").getAsString();
        JsonObject verified = new JsonObject();
        verified.addProperty("emailVerified", true);
        // Sets emailVerified directly on the user with a null session, so the app's next check
        // sees a verified address.
        StubServer.call("PUT", "/parse/users/" + id, verified, null);
    }

    @Test
    public void buyingCreditsFromTheBuyScreenWantsAVerifiedEmailAndEndsUnpaid() throws Exception {
        String email = StubServer.uniqueEmail("credits");
        String session = userWithCredits(email, 1);
        AppDriver app = buyScreen("Well-Tempered Clavier I");
        app.tap("Buy for 5 credits");
        logIn(app, email);
        app.tap("Buy for 5 credits");
        // The credits dialog lists the current balance and the packs 10, 25 and 60.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("You currently have 1 credits", "10", "25", "60"))); // the synced packs
        app.tap("Buy credits");
        assertTrue(app.texts().toString(), app.texts().contains("Please confirm your e-mail address first."));
        app.tap("Resend");
        // Two mails reached this address: one at sign-up and one from Resend.
        assertEquals(2, StubServer.mails(email).size()); // sign-up and resend

        verify(session);
        // Once verified, the same flow gets past the e-mail check; with no payment made it must
        // end in the failure message and leave the balance at 1.
        app.tap("Buy for 5 credits");
        assertTrue(app.texts().toString(), tells(app, "Buy credits", "The request failed. Please try again."));
        assertEquals(1, balance(session));
    }

    @Test
    public void aPaidPurchaseTheServerRefusesAddsNoCreditsAndSaysSo() throws Exception {
        String email = StubServer.uniqueEmail("credits");
        String session = userWithCredits(email, 1);
        verify(session);
        // Verified and logged in before launch, so the app starts with this user and no login
        // dialog comes up.
        ParseUser.logIn(email, StubServer.PASSWORD);
        AppDriver.launch();
        // Launched twice, as LibraryTest.library() does; only the second launch's driver is used.
        AppDriver app = AppDriver.launch();
        app.tap("Your account");
        app.current().findViewById(R.id.btn_purchase_credits).performClick();
        app.settle();
        // A static flag, so the finally block resets it even when the assertion fails, keeping it
        // from reaching later tests.
        com.android.billingclient.api.BillingClient.paid = true;
        try {
            assertTrue(app.texts().toString(), tells(app, "Buy credits", "The request failed. Please try again."));
        } finally {
            com.android.billingclient.api.BillingClient.paid = false;
        }
        // The refused purchase must leave the server balance at the starting 1 credit.
        assertEquals(1, balance(session));
    }
}
