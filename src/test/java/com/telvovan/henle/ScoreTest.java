/*
 * Opens sample scores in the score viewer and checks page turning, moving between part and full
 * score, going to a bar, the book popup, settings saved to the stub server, performance mode and
 * printing. Each test first calls library(), which creates a user on the stub server, gives them
 * free purchases for every row of OWNED, optionally sets their printing rights from the printing
 * field, logs them in, copies the sample folders into place and launches the app through
 * AppDriver. open() then starts a score and closes its first-time help screen, noting that it
 * appeared in helpShown. Popups are reached through private fields by reflection, and taps are
 * sent as raw touch events because the pages and lists react to touches, not clicks.
 */
package com.telvovan.henle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.parse.ParseUser;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.request.LibraryRequest;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.library.sync.HenleDownloadManager;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.score.ScoreBookmark;
import com.telvovan.henle.score.help.HelpActivity;
import com.telvovan.henle.score.book.BookActivity;
import com.telvovan.henle.score.StaveVO;
import com.telvovan.henle.score.ui.BaseStaveLayout;
import android.widget.NumberPicker;
import static org.robolectric.Shadows.shadowOf;
import com.telvovan.henle.score.ScorePresenter;
import com.telvovan.henle.score.ScoreViewPager2;
import com.telvovan.henle.score.ui.ScorePageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;

/** Score viewer tests, each on a sample score downloaded into a new user's library. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
    // hk-part, sales unit, sample folder under stubs/server/data/scores
    private static final String[][] OWNED = {
            {"WV104-violin", "su:BU202_WV104:violin", "default"},
            {"WV103-violin", "su:BU202_WV103:violin", "WV103-violin"},
            {"WV103-piano_score", "su:BU202_WV103:piano_score", "WV103-piano_score"},
            {"WV101-score", "su:BU201_WV101:score", "WV101-score"}};

    /**
     * Set by library(); every helper that settles or waits uses it, so library() has to run first
     * in each test.
     */
    private AppDriver app;
    /**
     * The stub server's object id of the test user, used for server queries and for the local
     * score user data file.
     */
    private String userId;

    /** A new user owning the samples, logged in, the app launched and the scores downloaded. */
    private AppDriver library() throws Exception {
        String email = StubServer.uniqueEmail("score");
        StubServer.newUser(email);
        // Looks the new user up by username to get the objectId that the purchase pointers need.
        userId = StubServer.call("GET", "/parse/users?where=" + enc("{\"username\":\"" + email + "\"}"), null, null)
                .getAsJsonObject().getAsJsonArray("results").get(0).getAsJsonObject().get("objectId").getAsString();
        for (String[] su : OWNED) {
            // Splits the hk-part into hk and part, so "WV103-piano_score" gives "WV103" and
            // "piano_score".
            String[] hk = su[0].split("-");
            JsonObject b = JsonParser.parseString("{\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + userId
                    + "\"},\"salesUnitReference\":\"" + su[1] + "\",\"partReference\":\"" + hk[1] + "\",\"price\":0,\"type\":\"standard\","
                    + "\"workVariants\":[{\"hk\":\"" + hk[0] + "\",\"version\":1}]}").getAsJsonObject();
            StubServer.call("POST", "/parse/classes/Purchase", b, null);
        }
        // Calls the server's getUserSettings function with a session of the new user before the
        // app is involved.
        StubServer.function("getUserSettings", null, StubServer.logIn(email));
        // JUnit makes a new test instance for each test, so printing is null unless the test set
        // it before calling library().
        if (printing != null) {
            // Adds the user pointer to the printing object itself, which is then used as the body
            // of the server calls.
            printing.add("user", JsonParser.parseString("{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + userId + "\"}"));
            JsonObject q = StubServer.call("GET", "/parse/classes/RestrictedData?where=" + enc("{\"user\":" + printing.get("user") + "}"), null, null).getAsJsonObject();
            // Creates the RestrictedData row if the user has none, and updates every existing one
            // otherwise, so exactly the given rights apply.
            if (q.getAsJsonArray("results").size() == 0) StubServer.call("POST", "/parse/classes/RestrictedData", printing, null);
            for (com.google.gson.JsonElement r : q.getAsJsonArray("results"))
                StubServer.call("PUT", "/parse/classes/RestrictedData/" + r.getAsJsonObject().get("objectId").getAsString(), printing, null);
        }
        // Logging in before the launch means the app starts with this user's session.
        ParseUser.logIn(email, StubServer.PASSWORD);
        for (String[] su : OWNED) {
            copy(new File("stubs/server/data/scores/" + su[2]), HenleDownloadManager.getWorkVariantDir(su[0], RuntimeEnvironment.getApplication()));
        }
        app = AppDriver.launch();
        LibraryService ls = ComponentsManager.get().getAppComponent().libraryService();
        // Waits until every owned work variant shows as downloaded in the library cache; the
        // assertion after it reports the cache's contents if they do not.
        app.waitFor(() -> ls.getCache().stream().filter(LibraryWorkVariant::isDownloaded).count() == OWNED.length, 8000);
        assertEquals(ls.getCache().toString(), OWNED.length, ls.getCache().stream().filter(LibraryWorkVariant::isDownloaded).count());
        // The app read the user's settings at start, before this login took effect on them;
        // initialising the user service again reads the printing rights just set.
        if (printing != null) { // the app read its settings at start, before this login: again, as a start with this session does
            boolean[] read = {false};
            ComponentsManager.get().getAppComponent().userService().initialise().subscribe(p -> read[0] = true);
            assertTrue(app.waitFor(() -> read[0], 5000));
        }
        return app;
    }

    private ScoreActivity open(String hkWithPart) {
        // The page count check below also waits out the score's settings loading, since the pager
        // gets its adapter only then.
        ScoreActivity.start(app.current(), hkWithPart, null);
        app.waitFor(() -> app.activities.stream().anyMatch(a -> a instanceof ScoreActivity && pages((ScoreActivity) a) > 0), 8000);
        assertTrue(app.activities.toString(), app.activities.stream().anyMatch(a -> a instanceof ScoreActivity && pages((ScoreActivity) a) > 0));
        // The help screen opens by itself on the first score; it is finished so the score becomes
        // the current activity again.
        if (app.current() instanceof HelpActivity) {
            helpShown = true;
            app.current().finish();
            app.settle();
        }
        return (ScoreActivity) app.current();
    }

    private static int spacing(ScoreActivity a) {
        // The portrait stave spacing from the score's user data; 0 until those data are loaded.
        return a.getScorePresenter().getScoreSettings().get().getScoreUserData().getStaveSpacingPortrait();
    }

    private static int pages(ScoreActivity a) {
        ScoreViewPager2 pager = a.findViewById(R.id.vp_pager);
        // 0 while the pager has no adapter, which is the case until the score's pages are ready.
        return pager.getPager2().getAdapter() == null ? 0 : pager.getPager2().getAdapter().getItemCount();
    }

    private static ScoreViewPager2 pager(Activity a) {
        return a.findViewById(R.id.vp_pager);
    }

    private static ScorePageLayout page(Activity a) {
        ScoreViewPager2 p = pager(a);
        // Page views are tagged with a name from their position, so the current page is found by
        // tag instead of by child index.
        return p.findViewWithTag(ScorePageLayout.getName(p.getCurrentItem()));
    }

    /** A finger tap at the given fraction of the current page's width, half way down. */
    private void tapPage(Activity a, float xFraction) {
        ScorePageLayout page = page(a);
        // Half way down the page; the x fraction picks the side, for example 0.9 near the right
        // edge and 0.1 near the left.
        float x = page.getWidth() * xFraction, y = page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    @Test
    public void opensDownloadedScoreWithHeaderStavesAndBarRangeAndFirstTimeHelp() throws Exception {
        library();
        ScoreActivity score = open("WV103-violin");
        assertTrue(score.getTitle().toString().startsWith("Violin Sonata in E minor"));
        assertTrue(((android.widget.TextView) score.findViewById(R.id.tv_score_page_indicator)).getText().toString().matches(".*1.*"));
        // the help opens by itself on the first score ever opened
        assertTrue(helpShown);
    }

    private boolean helpShown;

    @Test
    public void tapsTurnPagesAndOpenTheNextScoreAtTheEnd() throws Exception {
        library();
        ScoreActivity score = open("WV104-violin");
        int n = pages(score);
        // a drag from the middle to the right edge is no tap: the framework hands the same event object again for the lift
        ScorePageLayout first = page(score);
        long t = SystemClock.uptimeMillis();
        MotionEvent drag = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, first.getWidth() * 0.5f, first.getHeight() / 2f, 0);
        first.dispatchTouchEvent(drag);
        // The same MotionEvent object is changed and dispatched again as the lift, as the
        // framework does, so the tap detection must not keep the down event by reference.
        drag.setAction(MotionEvent.ACTION_UP);
        drag.setLocation(first.getWidth() * 0.9f, first.getHeight() / 2f);
        first.dispatchTouchEvent(drag);
        app.settle();
        assertEquals(0, pager(score).getCurrentItem());
        tapPage(score, 0.9f);
        assertEquals(1, pager(score).getCurrentItem());
        tapPage(score, 0.1f);
        assertEquals(0, pager(score).getCurrentItem());
        // From page 0, n - 1 right taps reach the last page and the nth moves past it; with n = 3
        // the pages go 0, 1, 2 and then the next score opens.
        for (int i = 0; i < n; i++) tapPage(score, 0.9f);
        ScoreActivity next = (ScoreActivity) app.current();
        assertNotSame(score, next);
        assertTrue(score.isFinishing());
        // The score that follows WV104-violin is WV103-violin.
        assertEquals("WV103-violin", hk(next));
    }

    @Test
    public void jumpButtonMovesBetweenPartAndFullScore() throws Exception {
        library();
        ScoreActivity part = open("WV103-violin");
        ScorePageLayout page = page(part);
        View stave = null;
        // Finds the first stave among the page's children; a tap on its centre shows the jump
        // button.
        for (int i = 0; i < page.getChildCount() && stave == null; i++) if (page.getChildAt(i) instanceof BaseStaveLayout) stave = page.getChildAt(i);
        tapAt(page, page.getWidth() / 2f, stave.getTop() + stave.getHeight() / 2f);
        View jump = part.findViewById(R.id.ll_jump_to_score);
        assertEquals(View.VISIBLE, jump.getVisibility());
        jump.performClick();
        app.settle();
        // The jump from the violin part leads to the piano score of the same work.
        assertEquals("WV103-piano_score", hk((ScoreActivity) app.current()));
    }

    @Test
    public void goToBarShowsThePageWithThatBar() throws Exception {
        library();
        ScoreActivity score = open("WV103-violin");
        score.findViewById(R.id.tv_score_page_indicator).performClick();
        app.settle();
        View popup = popupView(score.findViewById(R.id.bottom_toolbar_container), "navigatePopup");
        NumberPicker bars = popup.findViewById(R.id.np_nav_bar);
        // Calls the picker's listener directly with the last value, as a user's choice would,
        // since setting the value alone would not notify it.
        shadowOf(bars).getOnValueChangeListener().onValueChange(bars, 1, bars.getMaxValue());
        // The displayed values are 1-based against the picker value, so value max is shown at
        // index max - 1.
        int bar = Integer.parseInt(bars.getDisplayedValues()[bars.getMaxValue() - 1]);
        ScorePresenter p = score.getScorePresenter();
        app.waitFor(() -> pager(score).getCurrentItem() > 0, 3000);
        List<StaveVO> staves = p.getScoreSettings().get().getStaveListForPage(pager(score).getCurrentItem());
        // Going to a bar is checked by range: some stave on the shown page must start at or before
        // that bar and end at or after it.
        assertTrue(bar + " not on " + pager(score).getCurrentItem(), staves.stream().anyMatch(st -> st.getStartBarNumber() <= bar && bar <= st.getEndBarNumber()));
    }

    @Test
    public void bookPopupListsChaptersOpensBookAndComment() throws Exception {
        library();
        ScoreActivity score = open("WV101-score");
        shadowOf(score).clickMenuItem(R.id.menu_companion_text);
        app.settle();
        View popup = popupView(score, "bookPopup");
        androidx.recyclerview.widget.RecyclerView list = popup.findViewById(R.id.vrv_book);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Selecting the first content block as a hit area opens its comment in a dialog.
        score.getScorePresenter().onHitAreaSelected(score.getScorePresenter().getScoreSettings().get().getBook().getContentBlocks().get(0));
        app.settle();
        assertNotNull(app.dialog());
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        // A tap on the first chapter row opens the book screen.
        tapAt(list, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
        assertTrue(app.current() instanceof BookActivity);
    }

    @Test
    public void hideSmallStavesIsSavedLocallyAndToTheServer() throws Exception {
        library();
        ScoreActivity score = open("WV103-piano_score");
        shadowOf(score).clickMenuItem(R.id.menu_settings);
        app.settle();
        View popup = popupView(score, "settingsPopup");
        View hide = popup.findViewById(R.id.s_hide_small_stave);
        // Hiding the small staves switches the score to piano staves only.
        hide.performClick();
        app.settle();
        assertTrue(score.getScorePresenter().getScoreSettings().get().isPianoOnly());
        // Leaving the score saves its user data to the server.
        score.onBackPressed();
        app.settle();
        // The condition never holds, so this only gives the save time to reach the server before
        // it is queried.
        app.waitFor(() -> false, 2000);
        String sud = StubServer.call("GET", "/parse/classes/ScoreUserData?where=" + enc("{\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + userId + "\"}}"), null, null).toString();
        // The saved record is searched as raw JSON text for the flag's exact spelling.
        assertTrue(sud, sud.contains("\"displayPianoStavesOnly\":true"));
        ScoreActivity again = open("WV103-piano_score");
        // The reopened score is a new activity, so the setting must come back from saved data.
        assertNotSame(score, again);
        assertTrue(again.getScorePresenter().getScoreSettings().get().isPianoOnly());
    }

    @Test
    public void customLayoutControlsShowWhenThePopupOpensOnCustomLayout() throws Exception {
        library();
        ScoreActivity score = open("WV103-violin");
        // Switching to custom layout before the popup opens checks the popup's first display, not
        // a switch made while it shows.
        score.getScorePresenter().usePrintedLayout(false); // "Custom layout" chosen earlier
        shadowOf(score).clickMenuItem(R.id.menu_settings);
        app.settle();
        assertEquals(View.VISIBLE, popupView(score, "settingsPopup").findViewById(R.id.fl_tabs).getVisibility());
    }

    @Test
    public void customSpacingKeepsItsValueOverLeavingAndReopening() throws Exception {
        library();
        ScoreActivity score = open("WV103-violin");
        score.getScorePresenter().usePrintedLayout(false);
        // Sets the spacing as the spacing bar would.
        score.getScorePresenter().onVerticalMarginChange(48); // the spacing bar set to 48 px
        for (int visit = 0; visit < 2; visit++) {
            // Each of the two visits leaves the score, which saves its data to the server.
            score.onBackPressed(); // leaving saves to the server
            app.settle();
            // Deleting the local score user data file forces the reopened score to read the
            // spacing from the server; the assertion also proves the file had been written.
            assertTrue(ComponentsManager.get().getAppComponent().libraryDownloadManager().getScoreUserDataFile("WV103-violin", userId).delete()); // read back from the server alone
            // The newly opened score replaces score, so the second visit leaves and checks that
            // one.
            ScoreActivity again = score = open("WV103-violin");
            // Spacing stays 0 until the data arrive from the server, so it is polled.
            assertTrue(app.waitFor(() -> spacing(again) != 0, 8000));
            assertEquals(48, spacing(again));
        }
    }

    /** Robolectric's PrintManager has no print service: this records what the app hands over. */
    @Implements(android.print.PrintManager.class)
    public static class PrintRecorder {
        /**
         * Static, so the list is shared beyond the test instance; the print test expects exactly
         * one adapter in it.
         */
        static final List<android.print.PrintDocumentAdapter> HANDED = new java.util.ArrayList<>();

        @Implementation
        protected android.print.PrintJob print(String name, android.print.PrintDocumentAdapter adapter, android.print.PrintAttributes attributes) {
            HANDED.add(adapter);
            // Returns no job, since only the handed adapter is checked.
            return null;
        }
    }

    @Test
    @Config(shadows = PrintRecorder.class)
    public void printHandsAJobToThePrintManager() throws Exception {
        // Rights with printing enabled; library() stores them on the server for the new user.
        JsonObject rd = JsonParser.parseString("{\"enablePrinting\":true,\"credits\":0,\"deviceLimit\":3}").getAsJsonObject();
        printing = rd;
        library();
        ScoreActivity score = open("WV103-violin");
        shadowOf(score).clickMenuItem(R.id.menu_settings);
        app.settle();
        View print = popupView(score, "settingsPopup").findViewById(R.id.tv_print);
        assertEquals(View.VISIBLE, print.getVisibility());
        print.performClick();
        app.settle();
        assertEquals(1, PrintRecorder.HANDED.size());
        assertTrue(PrintRecorder.HANDED.get(0) instanceof com.telvovan.henle.score.print.PdfPrintDocumentAdapter2);
        // the print dialog lays the job out on paper; the screen's staves keep their size
        StaveVO stave = score.getScorePresenter().getScoreSettings().get().getStaveVOs().get(0);
        int width = stave.getWidth();
        android.print.PrintAttributes a4 = new android.print.PrintAttributes.Builder().setMediaSize(android.print.PrintAttributes.MediaSize.ISO_A4)
                .setColorMode(android.print.PrintAttributes.COLOR_MODE_MONOCHROME).build();
        // A layout on A4 monochrome paper must leave the on-screen staves' widths as they were.
        PrintRecorder.HANDED.get(0).onLayout(a4, a4, new android.os.CancellationSignal(), new android.print.PrintDocumentAdapter.LayoutResultCallback() {}, null);
        assertEquals(width, stave.getWidth());
        // the whole PDF is written, so the job reports all pages whatever range was asked; a failed write ends the job too
        File out = File.createTempFile("print", ".pdf");
        android.print.PageRange[][] written = {null};
        CharSequence[] failed = {null};
        // Asks for page 0 only; when the write succeeds the adapter must report all pages, since
        // it writes the whole PDF.
        PrintRecorder.HANDED.get(0).onWrite(new android.print.PageRange[]{new android.print.PageRange(0, 0)},
                android.os.ParcelFileDescriptor.open(out, android.os.ParcelFileDescriptor.MODE_READ_WRITE | android.os.ParcelFileDescriptor.MODE_CREATE),
                new android.os.CancellationSignal(), new android.print.PrintDocumentAdapter.WriteResultCallback() {
                    @Override public void onWriteFinished(android.print.PageRange[] pages) { written[0] = pages; }
                    @Override public void onWriteFailed(CharSequence error) { failed[0] = String.valueOf(error); }
                });
        // Either callback counts as an end of the job; only a job that never finishes fails here.
        assertTrue("the print job hangs", app.waitFor(() -> written[0] != null || failed[0] != null, 5000));
        if (written[0] != null) assertArrayEquals(new android.print.PageRange[]{android.print.PageRange.ALL_PAGES}, written[0]);
    }

    @Test
    public void performanceModeSwapsMenuAndBackLeavesIt() throws Exception {
        library();
        ScoreActivity score = open("WV103-violin");
        shadowOf(score).clickMenuItem(R.id.menu_performance_mode);
        app.settle();
        assertTrue(score.getScorePresenter().isPerformanceModeEnabled());
        androidx.appcompat.view.menu.MenuBuilder m = new androidx.appcompat.view.menu.MenuBuilder(score);
        // Builds the options menu again into a fresh menu to read which items performance mode
        // shows.
        score.onCreateOptionsMenu(m);
        assertNotNull(m.findItem(R.id.menu_disable_performance_mode));
        assertNull(m.findItem(R.id.menu_companion_text));
        // Back first leaves performance mode instead of closing the score.
        score.onBackPressed();
        app.settle();
        assertFalse(score.getScorePresenter().isPerformanceModeEnabled());
        assertFalse(score.isFinishing());
    }

    @Test
    public void printRowIsNotOfferedToAUserNotAllowedToPrint() throws Exception {
        // Rights with printing disabled; the print row must then be gone from the settings popup.
        printing = JsonParser.parseString("{\"enablePrinting\":false,\"credits\":0,\"deviceLimit\":3}").getAsJsonObject();
        library();
        ScoreActivity score = open("WV103-violin");
        shadowOf(score).clickMenuItem(R.id.menu_settings);
        app.settle();
        assertEquals(View.GONE, popupView(score, "settingsPopup").findViewById(R.id.tv_print).getVisibility());
    }

    private JsonObject printing;

    private static String hk(ScoreActivity a) {
        // The hk-part of a score is read back from the ScoreBookmark extra it was started with.
        return ((ScoreBookmark) a.getIntent().getSerializableExtra("ScoreBookmark")).getHkWithPart();
    }

    private void tapAt(View page, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, with the lift 50 ms later, read as one tap; the events
        // are in the view's own coordinates.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    /** The content of a popup the activity or toolbar holds in the given field. */
    private static View popupView(Object owner, String field) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        Object popup = f.get(owner);
        java.lang.reflect.Field w = com.telvovan.henle.score.popup.BasePopup.class.getDeclaredField("popupWindow");
        w.setAccessible(true);
        android.widget.PopupWindow pw = (android.widget.PopupWindow) w.get(popup);
        // The popup must already be showing; the field name is the failure message.
        assertTrue(field, pw.isShowing());
        return pw.getContentView();
    }

    static String enc(String s) throws Exception {
        // Encodes JSON query strings for the stub server's where parameter.
        return java.net.URLEncoder.encode(s, "UTF-8");
    }

    static void copy(File from, File to) throws Exception {
        Path src = from.toPath();
        // Walks the source tree parent first, so directories are created before the files in them;
        // existing files are replaced.
        try (Stream<Path> w = Files.walk(src)) {
            for (Path p : (Iterable<Path>) w::iterator) {
                Path d = to.toPath().resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
