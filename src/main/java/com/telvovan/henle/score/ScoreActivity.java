/*
 * Hosts a score in a ScoreViewPager2 and passes page changes, taps, pedal presses, size reports
 * and menu choices to the injected ScorePresenter, which calls back through the
 * ScorePresenter.View methods to update pager, arrows, bottom toolbar, title and menu. Loading
 * waits for the pager's first size report, because the presenter lays pages out for that width and
 * height. The options menu is rebuilt whenever performance mode, fingering availability or the
 * loaded book changes what it shows. Moving to another score starts a new instance of this
 * activity and finishes the current one.
 */
package com.telvovan.henle.score;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;
import com.telvovan.henle.annotations.AnnotationActivity;
import com.telvovan.henle.annotations.AnnotationConfig;
import com.telvovan.henle.api.model.book.Book;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.telvovan.henle.common.ExternalIntentBuilder;
import com.telvovan.henle.common.activities.PedalBaseActivity;
import com.telvovan.henle.common.fragments.InputDialogFragment;
import com.telvovan.henle.databinding.ActivityScoreBinding;
import com.telvovan.henle.score.book.BookActivity;
import com.telvovan.henle.score.book.BookPopupController;
import com.telvovan.henle.score.book_links.BookImageDialogFragment;
import com.telvovan.henle.score.book_links.BookLinkDialogFragment;
import com.telvovan.henle.score.dagger.ScoreModule;
import com.telvovan.henle.score.help.HelpActivity;
import com.telvovan.henle.score.popup.BasePopup;
import com.telvovan.henle.score.popup.annotation_layers.AnnotationLayersPopup;
import com.telvovan.henle.score.popup.book.BookPopup;
import com.telvovan.henle.score.popup.fingering.FingeringPopup;
import com.telvovan.henle.score.popup.recording.VolumeBroadcastReceiver;
import com.telvovan.henle.score.popup.settings.SettingsPopup;
import com.telvovan.henle.score.print.PdfPrintDocumentAdapter2;
import com.telvovan.henle.score.recording.RecordingItem;
import com.telvovan.henle.score.ui.ScoreBottomToolbar;

import java.io.File;

import javax.inject.Inject;

/**
 * The score viewer: pages of a downloaded score in a pager, turned by taps, swipes or a pedal, with
 * the score menu (annotation layers, fingerings, companion text, settings, performance mode) and
 * the bottom bar. The score to open is the "ScoreBookmark" extra (required); "Playlist" is
 * optional and decides the next and previous score.
 */
public class ScoreActivity extends PedalBaseActivity implements ScorePresenter.View, ScorePresenterProvider,
    BookPopupController, ScoreViewPager2.OnViewReadyListener {

  /**
   * The whole intent is handed to presenter.loadScore, so these extras are what that call reads
   * the score and playlist from.
   */
  private static final String SCORE_BOOKMARK = "ScoreBookmark";
  private static final String PLAYLIST = "Playlist";
  /**
   * Matched in onRequestPermissionsResult to tell the microphone request apart from others.
   */
  private static final int REQUEST_RECORD_AUDIO = 9913;
  /**
   * The shared layer file is offered as generic binary data.
   */
  private static final String SHARE_LAYER_MIME_TYPE = "application/octet-stream";

  /**
   * Null until ScoreModule.inject runs in onCreate, so nothing may touch the presenter before that
   * call.
   */
  @Inject ScorePresenter presenter;

  /**
   * Bound from the layout binding in onCreate.
   */
  ScoreViewPager2 scoreViewPager;
  View rootView;
  ScoreBottomToolbar scoreBottomToolbar;
  AppCompatImageView scoreButtonLeft;
  AppCompatImageView scoreButtonRight;

  /**
   * Per instance, so a recreated activity loads the score again on its first size report, and
   * later sizes only relayout.
   */
  private boolean scoreRequested;
  /**
   * Once set it stays set for this instance; every menu rebuild reads it to hide the fingerings
   * item.
   */
  private boolean fingeringOptionHidden;
  /**
   * Registered in onCreate and unregistered in onDestroy, so it only receives broadcasts while the
   * activity exists.
   */
  private final VolumeBroadcastReceiver volumeBroadcastReceiver = new VolumeBroadcastReceiver();
  // Each popup is built once: the metronome popup's layout holds a fragment, which cannot be
  // inflated twice.
  private AnnotationLayersPopup annotationLayersPopup;
  private FingeringPopup fingeringPopup;
  private BookPopup bookPopup;
  private SettingsPopup settingsPopup;

  /**
   * Forwards every settled page selection, whether from a swipe or from moveToItem, to the
   * presenter.
   */
  private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
    @Override
    public void onPageSelected(int position) {
      presenter.onPageSelected(position);
    }
  };

  /**
   * Wraps the variant's getHkWithPart value in a bookmark, the same as the String overload.
   */
  public static void start(Context context, LibraryWorkVariant libraryWorkVariant, Playlist playlist) {
    start(context, new ScoreBookmark(libraryWorkVariant.getHkWithPart()), playlist);
  }

  public static void start(Context context, String hkWithPart, Playlist playlist) {
    start(context, new ScoreBookmark(hkWithPart), playlist);
  }

  /**
   * The playlist extra is added only when non-null, so its absence means there is no next or
   * previous score.
   */
  public static void start(Context context, ScoreBookmark scoreBookmark, Playlist playlist) {
    Intent intent = new Intent(context, ScoreActivity.class);
    intent.putExtra(SCORE_BOOKMARK, scoreBookmark);
    if (playlist != null) {
      intent.putExtra(PLAYLIST, playlist);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs right after super.onCreate and before the first presenter call below; the saved state
    // goes with it.
    ScoreModule.inject(this, savedInstanceState);

    ActivityScoreBinding binding = ActivityScoreBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    scoreViewPager = binding.vpPager;
    rootView = binding.flScore;
    scoreBottomToolbar = binding.bottomToolbarContainer;
    scoreButtonLeft = binding.scoreButtonLeft;
    scoreButtonRight = binding.scoreButtonRight;
    // The presenter shows an arrow only at the first or last page when there is a score to go to.
    updateArrowsVisibility(View.GONE, View.GONE);

    // Attached once for the life of the activity: attaching runs the performance mode display,
    // which switches hit areas. Staying attached in the background lets the presenter reload the
    // annotations saved by the annotation editor.
    presenter.attachView(this);
    // Registers this activity as the OnViewReadyListener, so onViewReady, and with it the score
    // load, follows once the pager knows its size.
    scoreViewPager.init(this, scoreBottomToolbar, this);
    scoreViewPager.addOnPageChangeListener(pageChangeCallback);
    // Paired with unregisterReceiver in onDestroy; an unpaired registration would leak the
    // receiver.
    registerReceiver(volumeBroadcastReceiver, VolumeBroadcastReceiver.getIntentFilter());
  }

  /**
   * The first size loads the score for the pager's size; later sizes (rotation) lay the pages
   * out again.
   */
  @Override
  public void onViewReady(int width, int height) {
    // Example: the first report of 1080×1920 loads the score; after rotation, 1920×1080 goes to
    // onSizeChange instead.
    if (!scoreRequested) {
      scoreRequested = true;
      presenter.loadScore(width, height, getIntent());
    } else {
      presenter.onSizeChange(width, height);
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Passes this activity to the pager on every configuration change, since the activity handles
    // the change itself and is not recreated.
    scoreViewPager.onSizeChange(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The visible page is handed over on every pause, including before the activity finishes.
    presenter.onPause(scoreViewPager.getCurrentItem());
  }

  @Override
  protected void onDestroy() {
    // The receiver and page callback are removed before detaching, so no late callback reaches a
    // presenter without a view.
    unregisterReceiver(volumeBroadcastReceiver);
    scoreViewPager.removeOnPageChangeListener(pageChangeCallback);
    presenter.detachView();
    // Only a finishing activity destroys the presenter; on recreation it lives on in its cached
    // component.
    if (isFinishing()) {
      presenter.destroy();
    }
    // The pager is released after the presenter is detached, just before the framework teardown.
    scoreViewPager.release();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // The presenter decides what Back does; default behaviour only happens when it calls goBack.
    presenter.onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Non-null only when the returned result carries a bookmark.
    ScoreBookmark scoreBookmark = BookActivity.getScoreBookmark(requestCode, resultCode, data);
    if (scoreBookmark != null) {
      // Kept for a reload of the score as well, e.g. when this activity was recreated meanwhile.
      presenter.overrideLastPosition(scoreBookmark);
      // Jumps to the chosen movement and bar of the current score.
      presenter.moveToBar(scoreBookmark.getMovementNumber(), scoreBookmark.getStartBarNumber());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The menu resource follows the presenter's current mode, so each invalidateOptionsMenu call
    // picks up a toggle.
    getMenuInflater().inflate(presenter.isPerformanceModeEnabled() ? R.menu.score_performance : R.menu.score, menu);
    MenuItem fingerings = menu.findItem(R.id.menu_fingerings);
    // findItem returns null when the inflated menu has no such item, hence the null checks.
    if (fingerings != null && fingeringOptionHidden) {
      fingerings.setVisible(false);
    }
    // Scores without companion text have no book to list.
    MenuItem companionText = menu.findItem(R.id.menu_companion_text);
    if (companionText != null) {
      companionText.setVisible(getBook() != null);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.menu_annotations) {
      // Each popup is built on first use and then reused; showOrDismiss toggles it from the same
      // anchor.
      if (annotationLayersPopup == null) {
        annotationLayersPopup = AnnotationLayersPopup.get(this);
      }
      annotationLayersPopup.showOrDismiss(getMenuAnchor(id));
      return true;
    } else if (id == R.id.menu_fingerings) {
      if (fingeringPopup == null) {
        fingeringPopup = FingeringPopup.get(this);
      }
      fingeringPopup.showOrDismiss(getMenuAnchor(id));
      return true;
    } else if (id == R.id.menu_companion_text) {
      if (bookPopup == null) {
        bookPopup = BookPopup.get(this);
      }
      bookPopup.showOrDismiss(getMenuAnchor(id));
      return true;
    } else if (id == R.id.menu_settings) {
      if (settingsPopup == null) {
        settingsPopup = SettingsPopup.get(this);
      }
      settingsPopup.showOrDismiss(getMenuAnchor(id));
      return true;
    } else if (id == R.id.menu_performance_mode || id == R.id.menu_disable_performance_mode) {
      presenter.togglePerformanceMode();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The menu item's own view, or the toolbar's end corner when the item sits in the overflow.
   */
  private View getMenuAnchor(int menuItemId) {
    // A menu item's id resolves to its action view only while the item sits in the bar; in the
    // overflow the lookup gives null.
    View anchor = findViewById(menuItemId);
    return anchor != null ? anchor : findViewById(R.id.dummy);
  }

  private void dismissPopup(BasePopup popup) {
    // Popups that were never built are still null and are skipped.
    if (popup != null && popup.isShowing()) {
      popup.dismiss();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An interrupted request can deliver empty results; a denial does nothing, so the user must
    // tap record again.
    if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      showRecordingTitleDialog();
    }
  }

  private void showRecordingTitleDialog() {
    // The toolbar switches to recording only after a title is entered; onAudioRecordingError
    // switches it back.
    InputDialogFragment.show(this, R.string.audio_start_new_recording, R.string.text_recording_hint, title -> {
      presenter.onStartAudioRecording(title);
      scoreBottomToolbar.setRecording(true);
    });
  }

  @Override
  public ScorePresenter getScorePresenter() {
    return presenter;
  }

  // PedalBaseActivity

  @Override
  public void onPedalForward() {
    // Forward and backward pedals map to the presenter's right and left actions; only the double
    // tap needs the current page.
    presenter.onRightSideFragmentPedal();
  }

  @Override
  public void onPedalDoubleTap() {
    presenter.onPedalDoubleTap(scoreViewPager.getCurrentItem());
  }

  @Override
  public void onPedalBackward() {
    presenter.onLeftSideFragmentPedal();
  }

  // ScorePresenter.View

  @Override
  public void updateArrowsVisibility(int previousVisibility, int nextVisibility) {
    scoreButtonLeft.setVisibility(previousVisibility);
    scoreButtonRight.setVisibility(nextVisibility);
  }

  @Override
  public void updatePaging(StaveVO first, StaveVO last) {
    scoreBottomToolbar.updatePaging(first, last);
  }

  @Override
  public void onBackgroundColorChange(int backgroundColor) {
    rootView.setBackgroundColor(backgroundColor);
  }

  @Override
  public void displayTitle(String title) {
    setTitle(title);
    // The score has loaded: the menu can now tell whether there is companion text.
    invalidateOptionsMenu();
  }

  /**
   * May be called from a timer thread (the navigate popup), so the pager is moved on the UI
   * thread.
   */
  @Override
  public void moveToItem(int page, boolean animation) {
    // runOnUiThread runs at once when already on the UI thread and posts otherwise.
    runOnUiThread(() -> scoreViewPager.moveToItem(page, animation));
  }

  @Override
  public void refreshViewPager(int size) {
    scoreViewPager.refresh(size);
  }

  @Override
  public void onCenterFragmentTap() {
    hideOrShowStatusBarAndToolbar();
  }

  @Override
  public void onLeftSideFragmentTap(Optional<ScoreBookmark> scorePosition, Playlist playlist) {
    // The swipe runs first; a bookmark is present only when the presenter offers another score,
    // which then replaces this activity.
    scoreViewPager.swipeToLeft(() -> scorePosition.ifPresent(bookmark -> openWorkVariant(bookmark, playlist)));
  }

  @Override
  public void onRightSideFragmentTap(Optional<ScoreBookmark> scorePosition, Playlist playlist) {
    scoreViewPager.swipeToRight(() -> scorePosition.ifPresent(bookmark -> openWorkVariant(bookmark, playlist)));
  }

  @Override
  public void showNewAnnotationLayerDialog() {
    // The layers popup is closed before the dialog opens over it.
    dismissPopup(annotationLayersPopup);
    InputDialogFragment.show(this, R.string.new_annotation_layer, R.string.new_annotation_layer_hint,
        presenter::addAnnotationLayer);
  }

  @Override
  public void showNewAnnotationLayerDialogAndStartActivity(ActivityOptions activityOptions, AnnotationConfig annotationConfig) {
    // Creates the layer with the entered title, then opens the annotation editor with the given
    // options and config.
    InputDialogFragment.show(this, R.string.new_annotation_layer, R.string.new_annotation_layer_hint,
        title -> presenter.addAnnotationLayerAndStartActivity(title, activityOptions, annotationConfig));
  }

  @Override
  public void onEditAnnotationLayer(AnnotationLayer annotationLayer) {
    dismissPopup(annotationLayersPopup);
    InputDialogFragment.show(this, R.string.edit_annotation_layer, R.string.new_annotation_layer_hint,
        title -> presenter.updateAnnotationLayer(annotationLayer, title));
  }

  @Override
  public void confirmAnnotationLayerDelete(AnnotationLayer annotationLayer) {
    dismissPopup(annotationLayersPopup);
    new AlertDialog.Builder(this)
        .setPositiveButton(R.string.button_delete, (di, i) -> presenter.deleteAnnotationLayer(annotationLayer))
        .setNegativeButton(R.string.button_cancel, (di, i) -> {
        })
        .setMessage(R.string.delete_annotation_layer_confirmation_message)
        .show();
  }

  @Override
  public void confirmRecordingItemDelete(RecordingItem recordingItem) {
    new AlertDialog.Builder(this)
        .setPositiveButton(R.string.button_delete, (di, i) -> presenter.deleteRecordingItem(recordingItem))
        .setNegativeButton(R.string.button_cancel, (di, i) -> {
        })
        .setMessage(R.string.delete_recording_item_confirmation_message)
        .show();
  }

  @Override
  public void startAnnotationActivity(ActivityOptions activityOptions, AnnotationConfig annotationConfig) {
    AnnotationActivity.start(this, annotationConfig, activityOptions);
  }

  @Override
  public void refreshActivePage() {
    scoreViewPager.refreshActivePage();
  }

  @Override
  public void onAnnotationLayerUpdated() {
    refreshActivePage();
  }

  /**
   * Recording needs the microphone: the permission is asked for first, then the title.
   */
  @Override
  public void onAudioStartRecordingClick() {
    // With the permission already granted the title dialog opens at once; otherwise it opens from
    // onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
      showRecordingTitleDialog();
    } else {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
    }
  }

  @Override
  public void onAudioRecordingError(String message) {
    scoreBottomToolbar.setRecording(false);
    showMessage(message);
  }

  @Override
  public void enablePerformanceMode() {
    // Enabling and disabling only rebuild the menu; onCreateOptionsMenu reads the mode back from
    // the presenter.
    invalidateOptionsMenu();
  }

  @Override
  public void disablePerformanceMode() {
    invalidateOptionsMenu();
  }

  @Override
  public void hideFingeringOption() {
    fingeringOptionHidden = true;
    invalidateOptionsMenu();
  }

  /**
   * Offers the written .henlelayer file to other apps through the FileProvider.
   */
  @Override
  public void openAnnotationShareIntent(String path) {
    // The content URI and FLAG_GRANT_READ_URI_PERMISSION let the receiving app read the file
    // without any storage permission.
    Uri uri = FileProvider.getUriForFile(this, ExternalIntentBuilder.FILE_PROVIDER_AUTHORITY, new File(path));
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType(SHARE_LAYER_MIME_TYPE);
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    startActivity(Intent.createChooser(intent, getString(R.string.share_your_annotations)));
  }

  @Override
  public void startPrint(PdfPrintDocumentAdapter2 pdfPrintDocumentAdapter) {
    PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
    // Null print attributes let the print framework start from its defaults.
    printManager.print(pdfPrintDocumentAdapter.getJobName(), pdfPrintDocumentAdapter, null);
  }

  @Override
  public void goBack() {
    // Calls the framework's Back directly, skipping the override that routes to the presenter, so
    // this does not loop.
    super.onBackPressed();
  }

  @Override
  public void metronomeAnimation(boolean animation) {
    // Posted to the UI thread, so it can be called from other threads.
    runOnUiThread(() -> scoreBottomToolbar.metronomeAnimation(animation));
  }

  @Override
  public void onBookChapterOpening(int chapter, Book book) {
    BookActivity.start(this, chapter, book);
  }

  @Override
  public void openHelp() {
    HelpActivity.startNoAnimation(this);
  }

  @Override
  public void openWorkVariant(ScoreBookmark scoreBookmark, Playlist playlist) {
    // Finishing after the start keeps a single score screen on the back stack.
    start(this, scoreBookmark, playlist);
    finish();
  }

  @Override
  public void updateJumpToButton(ScoreBookmark scoreBookmark) {
    scoreBottomToolbar.updateJumpToButton(scoreBookmark);
  }

  @Override
  public void onHitAreaSelected(ContentBlock contentBlock) {
    BookLinkDialogFragment.staveComment(this, contentBlock);
  }

  // BookPopupController: links inside a stave comment

  private Book getBook() {
    // Null until the presenter has score settings, so book links and the companion text item wait
    // for the load.
    return presenter.getScoreSettings().map(ScoreSettings::getBook).orElse(null);
  }

  @Override
  public void showBookLink(String reference, String type) {
    Book book = getBook();
    // Links that arrive before a book is available are ignored.
    if (book != null) {
      BookLinkDialogFragment.staveComment(this, book.getContentBlock(reference, type));
    }
  }

  @Override
  public void showBookPage(String reference, String type) {
    Book book = getBook();
    if (book != null) {
      // The presenter is told first; the reader's chosen position comes back through
      // onActivityResult.
      presenter.showBookPage();
      BookActivity.start(this, book.getPageNumber(reference, type), book);
    }
  }

  @Override
  public void showScoreMovement(int movementNumber, int barNumber) {
    // Jumps within the current score, as a book result does in onActivityResult.
    presenter.moveToBar(movementNumber, barNumber);
  }

  @Override
  public void showBookImagePopup(String url) {
    BookImageDialogFragment.show(this, url);
  }
}
