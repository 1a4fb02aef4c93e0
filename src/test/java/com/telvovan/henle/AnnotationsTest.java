package com.telvovan.henle;

import static com.telvovan.henle.ScorePopupsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.annotations.AnnotationActivity;
import com.telvovan.henle.annotations.DrawingView;
import com.telvovan.henle.score.ui.BaseStaveLayout;
import com.telvovan.henle.score.ui.ScorePageLayout;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.parse.ParseUser;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.SaveScoreSettingsToParseService;
import com.telvovan.henle.score.rx.ReadAnnotationsJsonObservable;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Date;
import java.util.List;

import rx.Observable;

/** Annotation layers, the editor, their sync and shared layer files. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnnotationsTest.HostImageView.class)
public class AnnotationsTest {

    /** The host's part of showing an image file (Robolectric's ImageDecoder reads no files). */
    @Implements(ImageView.class)
    public static class HostImageView extends ShadowView {
        @RealObject ImageView real;

        @Implementation
        protected void setImageURI(Uri uri) {
            real.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    @Test
    public void layersPopupCreatesRenamesSelectsSharesAndDeletes() throws Exception {
        AppDriver app = AppDriver.launch();
        ScoreActivity score = open(app, "WV101-score", "WV101-score");
        score.getScorePresenter().onNewAnnotationLayer(); // the popup's footer button (tablets)
        app.settle();
        enterText(app, "Mine");
        RecyclerView list = openLayers(app, score);
        assertNotNull(rowShowing(list, score.getString(R.string.default_annotation_layer_title)));
        View row = rowShowing(list, "Mine");
        assertNotNull(row);
        tapRow(list, row);
        app.settle();
        assertEquals("Mine", settings(score).getSelectedAnnotationLayer().getName());

        rowShowing(openLayers(app, score), "Mine").findViewById(R.id.tiv_edit_annotation).performClick();
        app.settle();
        enterText(app, "Renamed");
        AnnotationLayer layer = layers(score).get(0);
        assertEquals("Renamed", layer.getName());

        rowShowing(openLayers(app, score), "Renamed").findViewById(R.id.tiv_share_annotation).performClick();
        app.waitFor(() -> app.external.stream().anyMatch(i -> Intent.ACTION_CHOOSER.equals(i.getAction())), 5000);
        Intent chooser = app.external.stream().filter(i -> Intent.ACTION_CHOOSER.equals(i.getAction())).findFirst().get();
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith(".henlelayer"));
        assertNotNull(layers(score).get(0).getId());

        rowShowing(openLayers(app, score), "Renamed").findViewById(R.id.tiv_delete_annotation).performClick();
        app.settle();
        ((android.app.AlertDialog) app.dialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle();
        assertTrue(layers(score).isEmpty());
    }

    @Test
    public void aSecondLayerCanBeRenamedAndDeleted() throws Exception {
        AppDriver app = AppDriver.launch();
        ScoreActivity score = open(app, "WV101-score", "WV101-score");
        newLayers(app, score, "One", "Two");
        RecyclerView list = openLayers(app, score);
        tapRow(list, rowShowing(list, score.getString(R.string.default_annotation_layer_title))); // rows are rebound: the original layer's row comes back for another layer
        app.settle();
        View edit = rowShowing(openLayers(app, score), "Two").findViewById(R.id.tiv_edit_annotation);
        assertTrue(edit.isShown());
        edit.performClick();
        app.settle();
        enterText(app, "Renamed");
        View delete = rowShowing(openLayers(app, score), "Renamed").findViewById(R.id.tiv_delete_annotation);
        assertTrue(delete.isShown());
        delete.performClick();
        app.settle();
        ((android.app.AlertDialog) app.dialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals("One", layers(score).stream().map(AnnotationLayer::getName).reduce("", String::concat));
    }

    @Test
    public void editorDrawsWithThePenAndThePageShowsItAfterClosing() throws Exception {
        AppDriver app = AppDriver.launch();
        ScoreActivity score = open(app, "WV101-score", "WV101-score");
        assertFalse(pageShowsOneDrawing(score.getWindow().getDecorView()));
        longPressFirstStave(score);
        app.settle();
        enterText(app, "Pen");
        assertTrue(app.waitFor(() -> app.current() instanceof AnnotationActivity, 3000));
        AnnotationActivity editor = (AnnotationActivity) app.current();
        ViewGroup brushes = editor.findViewById(R.id.brushes_container), colors = editor.findViewById(R.id.colors_container);
        brushes.getChildAt(1).performClick(); // medium pen
        colors.getChildAt(3).performClick();
        DrawingView drawing = editor.findViewById(R.id.drawing);
        stroke(drawing);
        stroke(drawing);
        assertEquals(2, drawing.getDrawings().size());
        editor.findViewById(R.id.iv_undo).performClick();
        assertEquals(1, drawing.getDrawings().size());
        editor.findViewById(R.id.iv_redo).performClick();
        editor.findViewById(R.id.iv_undo).performClick();
        editor.findViewById(R.id.iv_cancel).performClick();
        app.settle();
        assertSame(score, app.current());
        AnnotationLayer layer = settings(score).getSelectedAnnotationLayer();
        assertEquals("Pen", layer.getName());
        assertTrue(app.waitFor(() -> pageShowsOneDrawing(score.getWindow().getDecorView()), 3000));
        score.finish(); // and after reopening the score
        app.settle();
        ScoreActivity again = openScore(app, "WV101-score", null);
        assertTrue(app.waitFor(() -> pageShowsOneDrawing(again.getWindow().getDecorView()), 5000));
        assertEquals("Pen", layer(again).getName());
    }

    @Test
    public void layersComeBackFromTheServerOnAnotherDevice() throws Exception {
        AppDriver app = AppDriver.launch();
        ScoreActivity score = open(app, "WV101-score", "WV101-score");
        score.getScorePresenter().onNewAnnotationLayer();
        app.settle();
        enterText(app, "Synced");
        score.finish(); // leaving the score saves its settings
        app.settle();
        File local = com.telvovan.henle.common.dagger.ComponentsManager.get().getAppComponent().libraryDownloadManager().getAnnotationsFile("WV101-score", ParseUser.getCurrentUser().getObjectId());
        assertTrue(local.delete()); // another device: nothing local
        ScoreActivity again = openScore(AppDriver.launch(), "WV101-score", null);
        assertTrue(app.waitFor(() -> settings(again).getLayersContainer() != null
            && layers(again).stream().anyMatch(l -> "Synced".equals(l.getName())), 5000));
    }

    @Test
    public void newerServerCopiesOfLayersReplaceTheLocalOnesWhenTheScoreOpens() throws Exception {
        AppDriver app = AppDriver.launch();
        ScoreActivity score = open(app, "WV101-score", "WV101-score");
        newLayers(app, score, "One", "Two");
        ScoreSettings settings = settings(score);
        score.finish(); // leaving the score saves its settings
        app.settle();
        // the server copy: both layers edited later elsewhere, the copy itself no newer than the local file
        LayersContainer server = Observable.create(new ReadAnnotationsJsonObservable("WV101-score")).toBlocking().first();
        for (AnnotationLayer l : server.getAnnotationLayers()) {
            l.setTitle(l.getTitle() + " edited");
            l.setModifiedDate(new Date(l.getModifiedDate().getTime() + 60000));
        }
        SaveScoreSettingsToParseService.start(app.app, settings.getScoreUserData(), settings.getLibraryWorkVariant(), server);
        app.settle();
        ScoreActivity again = openScore(app, "WV101-score", null);
        assertTrue(app.waitFor(() -> "One edited,Two edited".equals(names(layers(again))), 5000));
        app.settle();
        assertEquals("One edited,Two edited", names(Observable.create(new ReadAnnotationsJsonObservable("WV101-score")).toBlocking().first().getAnnotationLayers()));
    }

    @Test
    public void sharedLayerFileOpensInAnotherOwnersScoreAndABadFileGivesAMessage() throws Exception {
        AppDriver app = AppDriver.launch();
        ScoreActivity score = open(app, "WV101-score", "WV101-score");
        score.getScorePresenter().onNewAnnotationLayer();
        app.settle();
        enterText(app, "Shared");
        score.getScorePresenter().onAnnotationShare(layers(score).get(0));
        app.settle();
        File shared = new File(app.app.getExternalCacheDir(), "Shared.henlelayer");
        assertTrue(shared.exists());
        logOut(app);
        logInAsNewSampleOwner("layers");
        downloadSamples(app);
        AppDriver viewer = opensWithTheSharedLayer(shared, 8000);

        logOut(viewer); // an owner who has not downloaded the score: it is downloaded first
        logInAsNewSampleOwner("layers");
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(com.telvovan.henle.library.sync.HenleDownloadManager.getWorkVariantDir("WV101-score", app.app).toPath())) {
            files.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
        loadLibrary(app);
        AppDriver fetching = opensWithTheSharedLayer(shared, 15000);

        File bad = new File(app.app.getExternalCacheDir(), "bad.henlelayer");
        java.nio.file.Files.write(bad.toPath(), "not a layer".getBytes());
        AppDriver badOpen = AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(bad)));
        String message = app.app.getString(R.string.annotation_file_is_invalid);
        View splash = badOpen.current().getWindow().getDecorView();
        assertTrue(badOpen.waitFor(() -> hasText(splash, message), 3000));

        logOut(badOpen);
        String stranger = StubServer.uniqueEmail("layers");
        StubServer.newUser(stranger);
        ParseUser.logIn(stranger, StubServer.PASSWORD);
        AppDriver notOwned = AppDriver.launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(shared)));
        assertTrue(notOwned.waitFor(() -> notOwned.current() instanceof com.telvovan.henle.store.buy.BuyActivity, 5000));
    }

    /** Adds a layer for each name, named in the new-layer dialog. */
    static void newLayers(AppDriver app, ScoreActivity score, String... names) {
        for (String name : names) {
            score.getScorePresenter().onNewAnnotationLayer();
            app.settle();
            enterText(app, name);
        }
    }

    static AnnotationLayer layer(ScoreActivity score) {
        return settings(score).getSelectedAnnotationLayer();
    }

    static void longPressFirstStave(ScoreActivity score) {
        BaseStaveLayout stave = (BaseStaveLayout) first(score.getWindow().getDecorView(), BaseStaveLayout.class::isInstance);
        ((ScorePageLayout) stave.getParent()).onLongClick(stave, stave.getStave(), stave.getWidth() / 2f, stave.getHeight() / 2f);
    }

    static void stroke(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float w = v.getWidth() > 0 ? v.getWidth() : 400, h = v.getHeight() > 0 ? v.getHeight() : 200;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * .2f, h * .5f, 0));
        for (int i = 1; i <= 5; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (.2f + i * .1f), h * (.5f - i * .05f), 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, w * .7f, h * .25f, 0));
    }

    /** The account screen's log out: the library cache goes with the user. */
    static void logOut(AppDriver app) {
        boolean[] done = {false};
        com.telvovan.henle.common.dagger.ComponentsManager.get().getAppComponent().userService().logout().subscribe(u -> done[0] = true);
        assertTrue(app.waitFor(() -> done[0], 5000));
    }

    static boolean pageShowsOneDrawing(View v) {
        return first(v, d -> d instanceof DrawingView && ((DrawingView) d).getDrawings() != null && ((DrawingView) d).getDrawings().size() == 1) != null;
    }

    static boolean hasText(View v, String text) {
        return first(v, t -> t instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) t).getText())) != null;
    }

    /** Opens the score and closes the first-time help over it. */
    static ScoreActivity open(AppDriver app, String hk, String setUpUser) throws Exception {
        ScoreActivity score = openScore(app, hk, setUpUser);
        if (app.current() != score) app.current().finish();
        app.settle();
        return score;
    }

    static RecyclerView openLayers(AppDriver app, ScoreActivity score) throws Exception {
        if (popupOrNull(score) != null && popupOrNull(score).isShowing()) popupOrNull(score).dismiss(); // a tap outside
        assertTrue(shadowOf(score).clickMenuItem(R.id.menu_annotations));
        app.settle();
        return content(popup(score, "annotationLayersPopup")).findViewById(R.id.vrv_annotation_layers);
    }

    static com.telvovan.henle.score.popup.BasePopup popupOrNull(ScoreActivity score) throws Exception {
        return popup(score, "annotationLayersPopup");
    }

    /** Opens the file through the launcher; the score opens (within the wait) with the layer "Shared". */
    static AppDriver opensWithTheSharedLayer(File shared, long scoreWaitMs) {
        AppDriver viewer = AppDriver.launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(shared)));
        assertTrue(viewer.waitFor(() -> viewer.current() instanceof ScoreActivity, scoreWaitMs));
        ScoreActivity opened = (ScoreActivity) viewer.current();
        assertTrue(viewer.waitFor(() -> settings(opened).getLayersContainer() != null
            && layers(opened).stream().anyMatch(l -> "Shared".equals(l.getName())), 5000));
        return viewer;
    }

    static ScoreSettings settings(ScoreActivity score) {
        return score.getScorePresenter().getScoreSettings().get();
    }

    static List<AnnotationLayer> layers(ScoreActivity score) {
        return settings(score).getLayersContainer().getAnnotationLayers();
    }

    static String names(List<AnnotationLayer> layers) {
        return layers.stream().map(AnnotationLayer::getName).collect(java.util.stream.Collectors.joining(","));
    }
}
