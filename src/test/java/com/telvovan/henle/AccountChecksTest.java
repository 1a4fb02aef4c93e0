/*
 * Robolectric tests of the checks the app runs for a logged-in account: a pending data transfer
 * from another user, an institution membership that is ending or has ended, and a device limit
 * already reached. Each test first seeds the stub server through the static helpers here and in
 * AccountTest. It then starts the app as that user and acts on the dialog that appears. The
 * outcome is checked both in the UI and by querying the server with a fresh session. Logging out
 * before and after each test keeps a Parse session from carrying over between tests.
 */
package com.telvovan.henle;

import static com.telvovan.henle.AccountTest.authenticate;
import static com.telvovan.henle.AccountTest.credits;
import static com.telvovan.henle.AccountTest.membership;
import static com.telvovan.henle.AccountTest.shown;
import static com.telvovan.henle.AccountTest.start;
import static com.telvovan.henle.AccountTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.parse.ParseAnonymousUtils;
import com.parse.ParseUser;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.accountexpiry.AccountExpiredDialog;
import com.telvovan.henle.nav.datatransfer.UserDataDialog;
import com.telvovan.henle.store.devices.DevicesListDialog;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Account checks: incoming data transfer, institution membership ending, device limit. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowViewSwitcher.class)
public class AccountChecksTest {

    /**
     * Runs both before and after, so neither this test nor the next one starts with a leftover
     * session.
     */
    @Before
    @After
    public void anonymous() {
        ParseUser.logOut();
    }

    /**
     * Logs in as email and buys the given part of salesUnit through the purchaseSalesUnit cloud
     * function. It returns the session so the caller can go on acting as that buyer.
     */
    static String buy(String email, String salesUnit, String part) throws Exception {
        JsonObject buy = new JsonObject();
        buy.addProperty("hk", salesUnit);
        buy.addProperty("part", part);
        String session = StubServer.logIn(email);
        StubServer.function("purchaseSalesUnit", buy, session);
        return session;
    }

    /** The receiver has used the library before; then the sender asks to move its data there, and the app starts. */
    static AppDriver transferRequested(String receiver) throws Exception {
        // The receiver opens the Library once, before any request exists.
        AppDriver app = start(receiver);
        app.tap("Library");
        // The sender gets credits so the purchase below can go through.
        String sender = user("sender", credits(5));
        JsonObject request = new JsonObject();
        request.addProperty("receivingUserEmail", receiver);
        // With skipConfirmation false the receiver is asked first; the assertion below checks for
        // that prompt.
        request.addProperty("skipConfirmation", false);
        StubServer.function("initiateUserDataTransfer", request, buy(sender, "su:WV106:score", "score"));
        // A second start picks up the request that now sits on the receiver's account.
        app = start(receiver);
        assertTrue(app.texts().toString(), app.texts().contains(sender + " wants to transfer their data to your account."));
        return app;
    }

    static String transferFrom(String email) throws Exception {
        // Reads dataTransferInitiatedFrom from the user's own record through /parse/users/me. If
        // the field is missing, get returns null and getAsString throws.
        return StubServer.call("GET", "/parse/users/me", null, StubServer.logIn(email)).getAsJsonObject().get("dataTransferInitiatedFrom").getAsString();
    }

    @Test
    public void acceptedTransferRequestMovesTheSendersScoreIntoTheLibrary() throws Exception {
        AppDriver app = transferRequested(user("receiver", null));
        app.tap("Accept transfer");
        assertEquals("Data transfer accepted", ShadowToast.getTextOfLatestToast());
        app.tap("Library");
        // The library loads asynchronously, so the check polls for up to 5000 ms until both texts
        // appear.
        assertTrue(app.texts().toString(), app.waitFor(() -> app.texts().containsAll(java.util.Arrays.asList("Clair de lune in D flat major", "Transferred item")), 5000));
    }

    @Test
    public void rejectedTransferRequestIsClearedOnTheServer() throws Exception {
        String receiver = user("receiver", null);
        AppDriver app = transferRequested(receiver);
        app.tap("Reject");
        assertNull(app.dialog());
        // A rejection leaves an empty string in the receiver's dataTransferInitiatedFrom.
        assertEquals("", transferFrom(receiver));
    }

    @Test
    public void membershipEndingWithinAWeekGivesANoticeAtStartAndAnEndedOneTheDialogAtLogInWhoseSignOutLogsOut() throws Exception {
        // end is computed the same way membership(3) computes its date, so the expected text
        // matches, written day/month/year without zero padding.
        DateTime end = DateTime.now().plusDays(3);
        AppDriver app = start(user("expiring", membership(3)));
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Membership expiring",
                "Your institution membership is valid until " + end.getDayOfMonth() + "/" + end.getMonthOfYear() + "/" + end.getYear() + ".")));
        // Three days left gives only a notice, not the blocking dialog.
        assertNull(shown(app, AccountExpiredDialog.class));

        ParseUser.logOut();
        String expired = user("expired", membership(-1));
        // accountTab(null) starts anonymously, so the ended membership is found at log in rather
        // than at start.
        app = AccountTest.accountTab(null);
        app.tap("Log in");
        authenticate(app, expired, StubServer.PASSWORD);
        AccountExpiredDialog dialog = shown(app, AccountExpiredDialog.class);
        assertNotNull(dialog);
        // The dialog is not cancelable, so the user can leave it only through its buttons.
        assertFalse(dialog.isCancelable());
        assertFalse(app.texts().contains("Membership expiring"));
        app.tap("Sign out");
        assertNull(shown(app, AccountExpiredDialog.class));
        // After sign out the current user is anonymous again.
        assertTrue(ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()));
    }

    @Test
    public void endedMembershipTransfersToAnExistingAccountThenSignsOut() throws Exception {
        String receiver = user("receiver", null);
        String member = user("expired", membership(-1));
        AppDriver app = start(member);
        app.tap("Transfer to an existing account");
        // The transfer dialog for an ended member cannot be dismissed either.
        assertFalse(shown(app, UserDataDialog.class).isCancelable());
        AccountTest.type(app, receiver);
        app.tap("Send");

        assertEquals("Transfer request sent", ShadowToast.getTextOfLatestToast());
        // The receiver's record names the ended member as the sender.
        assertEquals(member, transferFrom(receiver));
        // Sending the request also signs the member out.
        assertTrue(ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()));
    }

    @Test
    public void endedMembershipTransfersToANewAccountWhichGetsTheMembersPlaylist() throws Exception {
        String member = user("expired", membership(-1));
        // The member's playlist is seeded on the server, and the new account must receive it.
        PlaylistTest.onePlaylist(StubServer.logIn(member), "Recital", "WV106-score");

        AppDriver app = start(member);
        app.tap("Transfer to a new account");
        assertTrue(app.texts().toString(), app.texts().contains("Create an account to keep your data."));
        authenticate(app, member, StubServer.PASSWORD); // a taken e-mail
        assertTrue(app.texts().toString(), app.texts().contains("This e-mail address is already taken."));
        String email = StubServer.uniqueEmail("new");
        authenticate(app, email, StubServer.PASSWORD);

        assertEquals(email, ParseUser.getCurrentUser().getUsername());
        assertTrue(app.texts().toString(), app.texts().contains("Confirm your e-mail"));
        // Calling getPlaylists as the new user shows the playlist moved along with the data.
        assertTrue(StubServer.function("getPlaylists", null, StubServer.logIn(email)).toString().contains("Recital"));
    }

    /**
     * Creates a user limited to one device and registers another device, device-x, for it on the
     * server, so starting on this device goes over the limit.
     */
    static String deviceLimited(String prefix) throws Exception {
        JsonObject account = new JsonObject();
        account.addProperty("deviceLimit", 1);
        String email = user(prefix, account);
        JsonObject device = new JsonObject();
        // pointer needs a session, so the new user is logged in once more here.
        device.add("user", AccountTest.pointer(StubServer.logIn(email)));
        device.addProperty("deviceId", "device-x");
        device.addProperty("deviceModelName", "Pixel");
        device.addProperty("deviceModel", "pixel");
        device.addProperty("deviceName", "Anna's phone");
        // lastLaunchedAt is set two days back, as a Parse Date object.
        device.add("lastLaunchedAt", AccountTest.date(DateTime.now().minusDays(2)));
        // A null session posts the Device row the same way AccountTest.user posts RestrictedData.
        StubServer.call("POST", "/parse/classes/Device", device, null);
        return email;
    }

    @Test
    public void deviceLimitOnTheMainScreenLetsContinueOnlyOnceADeviceIsLoggedOut() throws Exception {
        String email = deviceLimited("devices");
        AppDriver app = start(email);
        DevicesListDialog dialog = shown(app, DevicesListDialog.class);
        assertNotNull(dialog);
        assertFalse(dialog.isCancelable());
        assertTrue(app.texts().toString(), app.texts().contains("Anna's phone - pixel"));
        // Continue stays disabled while the account is over its limit.
        assertFalse(app.find("Continue").isEnabled());

        // The device's logout button is found by id inside the dialog and clicked; settle then
        // lets the change take effect.
        app.dialog().findViewById(R.id.btn_logout_device).performClick();
        app.settle();
        assertFalse(app.texts().contains("Anna's phone - pixel"));
        assertTrue(app.find("Continue").isEnabled());
        // getUserSettings no longer lists device-x, so the logout reached the server.
        assertFalse(StubServer.function("getUserSettings", null, StubServer.logIn(email)).toString().contains("device-x"));

        app.tap("Continue");
        // Once a device is freed, Continue closes the device list.
        assertNull(shown(app, DevicesListDialog.class));
    }

    @Test
    public void deviceLimitAfterLogInOffersSigningInWithADifferentAccount() throws Exception {
        String email = deviceLimited("devlogin");
        AppDriver app = AccountTest.accountTab(null);
        app.tap("Log in");
        authenticate(app, email, StubServer.PASSWORD);
        assertNotNull(shown(app, DevicesListDialog.class));

        app.tap("Sign in with a different account");
        assertNull(shown(app, DevicesListDialog.class));
        assertNotNull(shown(app, AuthDialog.class));
        // Choosing a different account closes the device list, opens the login dialog and leaves
        // the current user anonymous.
        assertTrue(ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()));
    }
}
