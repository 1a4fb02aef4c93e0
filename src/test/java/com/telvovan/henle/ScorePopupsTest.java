/*
 * Drives the score screen's metronome, recording and fingering popups through a launched app,
 * using two Robolectric shadows that fill in the host's side: the recorder leaves a file behind
 * when it stops, and the player keeps the playback parameters it is given. Each test launches the
 * app through AppDriver, sets up a new user on the stub server who owns the sample scores, copies
 * the sample files into place, opens a score, and then clicks views or reaches into private fields
 * by reflection to read popup and presenter state. The static helpers (opening a score, owning
 * samples, copying files, finding rows, reading popup content) are also used by other tests, so a
 * change to their signatures or behaviour reaches beyond this class.
 */
package com.telvovan.henle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.parse.ParseUser;
import com.telvovan.henle.api.model.parse.request.LibraryRequest;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.fragments.InputDialogFragment;
import com.telvovan.henle.library.sync.HenleDownloadManager;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.score.ScoreBookmark;
import com.telvovan.henle.score.ScoreViewPager2;
import com.telvovan.henle.score.popup.BasePopup;
import com.telvovan.henle.score.recording.RecordingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** The score's metronome, recordings and fingering popups. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScorePopupsTest.HostMediaRecorder.class, ScorePopupsTest.HostMediaPlayer.class})
public class ScorePopupsTest {

    /** The host's part of recording: the microphone's file exists once recording stops. */
    @Implements(MediaRecorder.class)
    public static class HostMediaRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            // The parent shadow keeps the recorder's state machine; creating the output file
            // afterwards makes the stopped recording visible to code that lists the recordings
            // folder.
            super.stop();
            // Any I/O failure becomes unchecked, because the shadowed stop() declares no checked
            // exceptions.
            try { new File(getOutputPath()).createNewFile(); } catch (Exception e) { throw new IllegalStateException(e); }
        }
    }

    /** The host's player keeps the playback parameters (speed) that it is given. */
    @Implements(android.media.MediaPlayer.class)
    public static class HostMediaPlayer extends ShadowMediaPlayer {
        /**
         * Left null until the app sets parameters; the recording test reads the speed from here
         * through Shadow.extract.
         */
        android.media.PlaybackParams params;
        @Implementation
        protected void setPlaybackParams(android.media.PlaybackParams params) { this.params = params; }
        @Implementation
        protected android.media.PlaybackParams getPlaybackParams() { return params; }
    }

    // A long click on the bottom bar's metronome icon toggles the metronome without opening
    // anything, while a plain click opens its popup and leaves it stopped.
    @Test
    public void metronomeFromBottomBarStartsAndStops() throws Exception {
        AppDriver app = AppDriver.launch();
        // Without the registered click track the metronome's audio could not be read, so it would
        // not start.
        hostReadsClick(app.app);
        ScoreActivity score = openScore(app, "WV103-violin", "WV103-violin");
        View icon = score.findViewById(R.id.tiv_score_metronome);
        icon.performLongClick();
        // Starting is asynchronous, so the state is polled for up to 3 seconds instead of being
        // checked right away.
        assertTrue(app.waitFor(() -> metronomeRunning(score), 3000));
        icon.performLongClick();
        assertTrue(app.waitFor(() -> !metronomeRunning(score), 3000));
        icon.performClick();
        app.settle();
        // The popup object lives in a private field of the toolbar container view, not of the
        // activity.
        assertTrue(popup(score.findViewById(R.id.bottom_toolbar_container), "metronomePopup").isShowing());
        assertFalse(metronomeRunning(score));
    }

    @Test
    public void metronomePopupPlaysAtTheChosenTempoAndKeepsIt() throws Exception {
        AppDriver app = AppDriver.launch();
        hostReadsClick(app.app);
        ScoreActivity score = openScore(app, "WV103-violin", "WV103-violin");
        // Stored before the popup opens, so the popup shows this tempo when it starts.
        ComponentsManager.get().getAppComponent().preferenceService().setMetronomeTempo(92);
        score.findViewById(R.id.tiv_score_metronome).performClick();
        app.settle();
        View content = content(popup(score.findViewById(R.id.bottom_toolbar_container), "metronomePopup"));
        // A tempo of 92 falls in the band named "Andante".
        assertEquals("Andante", ((TextView) content.findViewById(R.id.tv_name_metronome)).getText().toString()); // the stored tempo's band
        NumberPicker picker = content.findViewById(R.id.cnp_metronome);
        TextView start = content.findViewById(R.id.tv_start_metronome);
        start.performClick();
        assertTrue(app.waitFor(() -> metronomeRunning(score), 3000));
        assertEquals(score.getString(R.string.popup_metronome_stop_button), start.getText().toString());
        // a user's turn of the picker while playing: restarts at the new tempo
        int index = java.util.Arrays.asList(picker.getDisplayedValues()).indexOf("120") + 1;
        // The private setValueInternal(value, true) is used because it notifies the value-change
        // listener as a user's turn does, which the public setValue does not.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(picker, index, true);
        app.settle();
        assertTrue(metronomeRunning(score));
        // The new tempo is written back to preferences, so it is kept for later.
        assertEquals(120, ComponentsManager.get().getAppComponent().preferenceService().getMetronomeTempo());
        start.performClick();
        assertTrue(app.waitFor(() -> !metronomeRunning(score), 3000));
    }

    @Test
    public void recordingPopupRecordsPlaysSharesAndDeletes() throws Exception {
        AppDriver app = AppDriver.launch();
        // The recording popup needs the microphone permission, otherwise it would not start
        // recording.
        shadowOf(app.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Every data source reports 60 000 ms duration, so the player can prepare and play the
        // empty recording files.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ScoreActivity score = openScore(app, "WV103-violin", "WV103-violin");
        // On the first score ever opened a help screen is started over the score; it is closed so
        // the score's views take the clicks.
        if (app.current() != score) app.current().finish(); // the first score's help screen
        app.settle();
        // A recording with a '-' inside its title, placed under another part's folder; the list is
        // later checked to show it with its full title.
        File other = new File(app.app.getExternalFilesDir(null), "recordings/WV103-piano_score/Take-2 slow-1.3gp");
        other.getParentFile().mkdirs();
        other.createNewFile();
        View bar = score.findViewById(R.id.bottom_toolbar_container), record = score.findViewById(R.id.ll_score_recording);
        record.performClick();
        app.settle();
        // Recording asks for a title first; the dialog it opens is filled and confirmed on the
        // next two lines.
        content(popup(bar, "recordingPopup")).findViewById(R.id.recording_button).performClick();
        app.settle();
        ((android.widget.EditText) first(app.dialog().getWindow().getDecorView(), android.widget.EditText.class::isInstance)).setText("Etude");
        ((AlertDialog) app.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the main looper is idled here, because a full settle would wait on the running
        // recording clock.
        shadowOf(android.os.Looper.getMainLooper()).idle(); // (the recording clock keeps the app busy: no settle)
        // While recording, the same bottom-bar view acts as the stop button.
        record.performClick(); // the bottom bar's stop
        app.settle();
        // The recorder shadow created the file on stop, so exactly one file for this score is
        // expected, named from the title plus a number, for example "Etude-1234.3gp".
        File[] made = new File(app.app.getExternalFilesDir(null), "recordings/WV103-violin").listFiles();
        assertEquals(1, made.length);
        assertTrue(made[0].getName().matches("Etude-\\d+\\.3gp"));
        record.performClick();
        app.settle();
        RecyclerView list = content(popup(bar, "recordingPopup")).findViewById(R.id.vrv_audio_recording_popup);
        assertNotNull(rowShowing(list, "Take-2 slow")); // a title with a '-' is listed whole
        ((SeekBar) content(popup(bar, "recordingPopup")).findViewById(R.id.sb_speed_audio)).setProgress(3); // 1.5x, before any play
        View row = rowShowing(list, "Etude");
        row.findViewById(R.id.tiv_play_stop_audio).performClick();
        assertTrue(recordingPlayer(list).isPlaying());
        // The speed comes from the parameters recorded by HostMediaPlayer; a 1.5 here confirms
        // progress 3 maps to 1.5x.
        assertEquals(1.5f, ((HostMediaPlayer) org.robolectric.shadow.api.Shadow.extract(recordingPlayer(list))).params.getSpeed(), 0f);
        row.findViewById(R.id.tiv_play_stop_audio).performClick();
        // Share first stops the playback started above, then hands an intent to the platform.
        row.findViewById(R.id.tiv_share_audio).performClick(); // (the progress poll keeps the app busy: no settle)
        assertTrue(app.waitFor(() -> !app.external.isEmpty(), 3000));
        // The last intent sent outside the app is a chooser; the actual send intent is carried in
        // its EXTRA_INTENT.
        Intent share = app.external.get(app.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The file is shared as a content URI, not as a file path.
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        rowShowing(list, "Etude").findViewById(R.id.tiv_delete_audio).performClick();
        ((android.app.AlertDialog) app.dialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion is checked both on disk and in the list, which may update some time after the
        // file is removed.
        assertTrue(app.waitFor(() -> !made[0].exists() && rowShowing(list, "Etude") == null, 3000));
    }

    // Two recordings under two different score folders must appear in the full recordings screen
    // as two rows with different section headers.
    @Test
    public void allRecordingsScreenGroupsByScoreAndOpensItsSettings() throws Exception {
        AppDriver app = AppDriver.launch();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ScoreActivity score = openScore(app, "WV103-violin", "WV103-violin");
        for (String f : new String[]{"WV103-violin/Etude-1.3gp", "WV101-score/Take-2 slow-2.3gp"}) {
            File file = new File(app.app.getExternalFilesDir(null), "recordings/" + f);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        score.findViewById(R.id.ll_score_recording).performClick();
        app.settle();
        content(popup(score.findViewById(R.id.bottom_toolbar_container), "recordingPopup")).findViewById(R.id.rl_full_recordings_button).performClick();
        assertTrue(app.waitFor(() -> app.current() instanceof RecordingsActivity, 3000));
        RecordingsActivity all = (RecordingsActivity) app.current();
        RecyclerView list = all.findViewById(R.id.vrv_audio_recording_activity);
        // The screen loads its rows asynchronously, so the count is polled.
        assertTrue(app.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000));
        com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter<?> headers = (com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter<?>) list.getAdapter();
        // Different header ids put the two rows under separate score headers.
        assertNotEquals(headers.getHeaderId(0), headers.getHeaderId(1));
        assertNotNull(rowShowing(list, "Take-2 slow"));
        // The settings popup here is held in a field of the RecordingsActivity itself.
        shadowOf(all).clickMenuItem(R.id.menu_settings);
        app.settle();
        assertTrue(popup(all, "fullRecordingsSettingsPopup").isShowing());
    }

    // A volume change made outside the app, such as by the hardware keys, must move the metronome
    // popup's volume bar.
    @Test
    public void systemVolumeMovesTheVolumeBar() throws Exception {
        AppDriver app = AppDriver.launch();
        hostReadsClick(app.app);
        ScoreActivity score = openScore(app, "WV103-violin", "WV103-violin");
        if (app.current() != score) app.current().finish(); // the first score's help screen
        app.settle();
        score.findViewById(R.id.tiv_score_metronome).performClick();
        app.settle();
        SeekBar volume = content(popup(score.findViewById(R.id.bottom_toolbar_container), "metronomePopup")).findViewById(R.id.sb_volume_audio);
        AudioManager audio = (AudioManager) app.app.getSystemService(Context.AUDIO_SERVICE);
        // Picks a target differing from the bar's current value (5 if the bar is at 3, else 3), so
        // a matching bar proves it followed the change.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume.getProgress() == 3 ? 5 : 3, 0); // the hardware keys
        // The volume actually applied is read back, since the stream may limit the requested
        // value.
        int now = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The volume-changed broadcast is sent by hand, as the system sends it when the volume
        // changes.
        app.app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        app.settle();
        assertEquals(now, volume.getProgress());
    }

            @Test
    public void fingeringLayerRedrawsThePages() throws Exception {
        AppDriver app = AppDriver.launch();
        ScoreActivity score = openScore(app, "WV101-score", "WV101-score");
        assertTrue(shadowOf(score).clickMenuItem(R.id.menu_fingerings));
        app.settle();
        BasePopup popup = popup(score, "fingeringPopup");
        RecyclerView list = content(popup).findViewById(R.id.vrv_fingering);
        View row = rowShowing(list, "Maria Lang");
        assertNotNull(row);
        // The list takes taps through a touch listener, so a synthetic touch is used instead of
        // performClick.
        tapRow(list, row);
        app.settle();
        assertNotEquals("no-fingerings", score.getScorePresenter().getScoreSettings().get().getScoreUserData().getSelectedFingeringLayerKey());
    }

        // --- helpers shared with AnnotationsTest

    /** The host's part of the metronome: the platform's extractor reads the click's format. */
    static void hostReadsClick(Context context) {
        // Raw stereo audio at 44.1 kHz; MediaFormat durations are in microseconds, so this is a 50
        // ms click.
        android.media.MediaFormat format = android.media.MediaFormat.createAudioFormat("audio/raw", 44100, 2);
        format.setLong(android.media.MediaFormat.KEY_DURATION, 50000);
        // The track is registered for the raw metronome resource's android.resource URI, the same
        // source the app opens, with no sample bytes.
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(DataSource.toDataSource(context,
            android.net.Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.metronome_x_16), null), format, new byte[0]);
    }

    /** A new user owning the sample scores (WV103 both parts, WV101), downloaded; opens hk (and first). */
    static ScoreActivity openScore(AppDriver app, String hkWithPart, String setUpUser) throws Exception {
        if (setUpUser != null) {
            // the app's start has landed and saved its anonymous user: nothing of it comes after this test's log-in
            assertTrue(app.waitFor(() -> (app.current() instanceof com.telvovan.henle.nav.intro.IntroActivity || app.current() instanceof com.telvovan.henle.nav.NavActivity)
                && ParseUser.getCurrentUser().getSessionToken() != null, 15000));
            logInAsNewSampleOwner("popups");
            downloadSamples(app);
        }
        // The score is started from whatever activity is on top, with the part given as a
        // ScoreBookmark extra.
        app.current().startActivity(new Intent(app.app, ScoreActivity.class).putExtra("ScoreBookmark", new ScoreBookmark(hkWithPart)));
        // the score's first-time help may already be over it (its settings can load while it starts)
        java.util.function.Supplier<ScoreActivity> opened = () -> (ScoreActivity) app.activities.stream()
            .filter(a -> a instanceof ScoreActivity && !a.isFinishing()).reduce((a, b) -> b).orElse(null);
        assertTrue(app.waitFor(() -> opened.get() != null, 3000));
        ScoreActivity score = opened.get();
        ScoreViewPager2 pager = score.findViewById(R.id.vp_pager);
        // The pager gets its adapter only after the score's settings load, so the wait is longer
        // here.
        assertTrue(app.waitFor(() -> pager.getPager2().getAdapter() != null && pager.getPager2().getAdapter().getItemCount() > 0, 8000));
        app.settle();
        return score;
    }

    static String userId(String email) throws Exception {
        // Looks the user up on the stub server by username; get(0) throws if no user has that
        // email.
        return StubServer.call("GET", "/parse/users?where=" + URLEncoder.encode("{\"username\":\"" + email + "\"}", "UTF-8"), null, null)
            .getAsJsonObject().getAsJsonArray("results").get(0).getAsJsonObject().get("objectId").getAsString();
    }

    /** Logs in a new user who owns the sample scores. */
    static void logInAsNewSampleOwner(String prefix) throws Exception {
        // The email is unique per call, so each test works with a fresh user and fresh purchases.
        String email = StubServer.uniqueEmail(prefix);
        StubServer.newUser(email);
        ownSamples(email);
        // Logging in after the purchases exist means the new session already owns the samples.
        ParseUser.logIn(email, StubServer.PASSWORD);
    }

    static void ownSamples(String email) throws Exception {
        String uid = userId(email);
        // Each row holds the sales unit reference, the part reference and the hk of one free
        // purchase, each with work variant version 1.
        for (String[] su : new String[][]{{"su:BU202_WV103:violin", "violin", "WV103"}, {"su:BU202_WV103:piano_score", "piano_score", "WV103"}, {"su:BU201_WV101:score", "score", "WV101"}}) {
            StubServer.call("POST", "/parse/classes/Purchase", JsonParser.parseString("{\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + uid
                + "\"},\"salesUnitReference\":\"" + su[0] + "\",\"partReference\":\"" + su[1] + "\",\"price\":0,\"type\":\"standard\",\"workVariants\":[{\"hk\":\"" + su[2] + "\",\"version\":1}]}").getAsJsonObject(), null);
        }
    }

    /** The library as the library screen loads it, with the sample files in place of a download. */
    static void downloadSamples(AppDriver app) throws Exception {
        for (String hk : new String[]{"WV103-violin", "WV103-piano_score", "WV101-score"}) {
            // The samples are copied into each work variant's download folder in place of a real
            // download.
            copy(new File("stubs/server/data/scores/" + hk), HenleDownloadManager.getWorkVariantDir(hk, app.app));
        }
        // The library cache has to be filled too, otherwise the files alone would not show the
        // scores as owned.
        loadLibrary(app);
    }

    /** The library as the library screen loads it: the user's purchases in the cache. */
    static void loadLibrary(AppDriver app) {
        LibraryService ls = ComponentsManager.get().getAppComponent().libraryService();
        // A one-element array holds the result because the lambda can only assign through an
        // effectively final reference.
        List<?>[] got = new List[1];
        ls.getLibraryMetadata(new LibraryRequest(ParseUser.getCurrentUser().getObjectId(), 0)).subscribe(p -> got[0] = p.first);
        assertTrue(app.waitFor(() -> got[0] != null, 15000));
        boolean[] cached = {false}; // the cache holds every item of the library, not just any
        // Completion, not the first emitted item, marks that the whole library is cached; an error
        // is printed and leaves the flag false, so the wait below fails.
        ls.refreshCache((List) got[0]).subscribe(l -> {}, e -> ((Throwable) e).printStackTrace(), () -> cached[0] = true);
        assertTrue(app.waitFor(() -> cached[0], 15000));
    }

    static void copy(File from, File to) throws Exception {
        Path src = from.toPath();
        // Files.walk lists a directory before its contents, so each target directory exists before
        // files are copied into it; the stream is closed by try-with-resources.
        try (Stream<Path> walk = Files.walk(src)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                // Resolving the relative path as a string maps from/a/b.x to to/a/b.x.
                Path d = to.toPath().resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Types into the showing input dialog and confirms it. */
    static void enterText(AppDriver app, String text) {
        android.app.Dialog d = app.dialog();
        // On phones the input shows full screen in the activity, not as a dialog, so the
        // activity's window is searched instead.
        View root = d != null ? d.getWindow().getDecorView() : app.current().getWindow().getDecorView(); // phones: full screen
        ((android.widget.EditText) first(root, android.widget.EditText.class::isInstance)).setText(text);
        // A dialog is confirmed with its positive button, the full-screen form with its done
        // button.
        if (d != null) ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        else root.findViewById(R.id.btn_done).performClick();
        app.settle();
    }

    /** The first view of the tree under v (v first) that matches, or null. */
    static View first(View v, java.util.function.Predicate<View> matches) {
        // Depth-first in tree order: the parent is tested before its children, and earlier
        // children before later ones.
        if (matches.test(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), matches);
            if (found != null) return found;
        }
        return null;
    }

    static BasePopup popup(Object owner, String field) throws Exception {
        // getDeclaredField searches only the runtime class itself, so the popup field has to be
        // declared there, not in a superclass.
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (BasePopup) f.get(owner);
    }

    static View content(BasePopup popup) throws Exception {
        // The PopupWindow is a private field of BasePopup and is read the same way for every popup
        // type.
        Field f = BasePopup.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        return ((android.widget.PopupWindow) f.get(popup)).getContentView();
    }

    static View rowShowing(RecyclerView list, String text) {
        // An exact 1000 by 2000 measure and layout makes the RecyclerView create and bind child
        // views to search; only rows that fit within this size are found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            // A prefix match, so "Etude" finds a row whose text is "Etude-1234"; the first
            // matching row is returned.
            if (texts.stream().anyMatch(t -> t.startsWith(text))) return list.getChildAt(i);
        }
        return null;
    }

    /** A finger's tap on a list row (the lists take taps through a touch listener). */
    static void tapRow(RecyclerView list, View row) {
        // The row's centre in the list's own coordinates, which the list's touch handling expects.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up share one down time, with the lift 50 ms later, so the pair reads as a short
        // tap.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void collect(View v, List<String> out) {
        // The TextView check comes before the ViewGroup check, so a view that is both contributes
        // its own text and its children's.
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static android.media.MediaPlayer recordingPlayer(View inPopup) throws Exception {
        View layout = inPopup;
        while (!(layout instanceof com.telvovan.henle.score.popup.recording.RecordingPopupLayout)) layout = (View) layout.getParent();
        Field f = layout.getClass().getDeclaredField("presenter");
        f.setAccessible(true);
        Object presenter = f.get(layout);
        Field p = presenter.getClass().getDeclaredField("mediaPlayer");
        p.setAccessible(true);
        return (android.media.MediaPlayer) p.get(presenter);
    }

    private static boolean metronomeRunning(ScoreActivity score) {
        try {
            // The presenter's metronome service is private; reflection exceptions are made
            // unchecked so this can be called inside waitFor lambdas.
            Field f = score.getScorePresenter().getClass().getDeclaredField("metronomeService");
            f.setAccessible(true);
            return ((com.telvovan.henle.score.popup.metronome.MetronomeService) f.get(score.getScorePresenter())).isRunning();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
