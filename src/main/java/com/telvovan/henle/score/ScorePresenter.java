/*
 * Drives a score-viewer screen: it loads the settings for one work variant, turns them into pages,
 * and pushes titles, pages, paging and arrow state to an optional view through doOnView. The
 * scoreSettings field is the state almost every method reads. refreshScore stores it, optionally
 * regenerates pages through ScorePagesGeneratorObservable, then refreshViewPager positions the
 * pager and updates paging and arrows. User annotation layers from a server container are merged
 * into the local container, written as JSON keyed by the variant's hkWithPart, and reloaded when
 * the bus reports a JSON change. Performance mode hides hit areas and restores their earlier state
 * when it is switched off, and scoreSessionTracking counts the features used during the session.
 */
package com.telvovan.henle.score;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiConsumer;
import com.squareup.otto.Subscribe;
import com.telvovan.henle.analytics.ScoreSessionTracking;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.annotations.AnnotationConfig;
import com.telvovan.henle.api.model.book.Book;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.api.model.s3.Fingering;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.popup.event.AnnotationsJsonChangeEvent;
import com.telvovan.henle.score.popup.event.MetronomeTriggerEvent;
import com.telvovan.henle.score.popup.event.ScoreSettingsChangeEvent;
import com.telvovan.henle.score.popup.event.recording.AudioRecordingErrorEvent;
import com.telvovan.henle.score.popup.event.recording.AudioRecordingStartEvent;
import com.telvovan.henle.score.popup.event.recording.AudioRecordingStopEvent;
import com.telvovan.henle.score.popup.event.recording.AudioRecordingTitleEvent;
import com.telvovan.henle.score.popup.event.recording.RecordingDeletedEvent;
import com.telvovan.henle.score.popup.event.recording.RecordingPopupDestroyEvent;
import com.telvovan.henle.score.popup.metronome.MetronomeService;
import com.telvovan.henle.score.print.PdfPrintDocumentAdapter2;
import com.telvovan.henle.score.recording.RecordingItem;
import com.telvovan.henle.score.rx.LoadUserDataObservable;
import com.telvovan.henle.score.rx.ReadAnnotationsJsonObservable;
import com.telvovan.henle.score.rx.ScorePagesGeneratorObservable;
import com.telvovan.henle.score.rx.ScoreSettingObservable;
import com.telvovan.henle.score.rx.WriteAnnotationsJsonObservable;
import com.telvovan.henle.splash.AnnotationShare;
import com.telvovan.henle.splash.CreateShareAnnotationFileObservable;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class ScorePresenter extends BasePresenter<ScorePresenter.View> {

  private final LibraryService libraryService;
  private final Context context;
  private final PreferenceService preferenceService;
  private final MetronomeService metronomeService;
  private final UserService userService;

  /**
   * Supplies the jump-back bookmark, the page to open on, and the page or pause bookkeeping;
   * refreshViewPager brackets its work with this service's start and end calls.
   */
  private PositionService positionService;
  /**
   * Empty until the first ScoreSettingObservable result arrives; refreshScore(Optional) is the
   * only method that replaces it, and it can replace it with an empty value.
   */
  private Optional<ScoreSettings> scoreSettings = Optional.empty();
  /**
   * Holds a container read from the annotations JSON; onScoreSettingReceived moves it onto the
   * next settings it receives and then clears it.
   */
  private LayersContainer layersContainer;
  /**
   * Hit-area visibility saved on entering performance mode and restored on leaving it; it starts
   * false, so hit areas stay hidden if performance mode was never entered.
   */
  private final AtomicBoolean previousScoreCommentState = new AtomicBoolean();
  private final ScoreSessionTracking scoreSessionTracking = new ScoreSessionTracking();
  /**
   * Set once the first user-data load has been started, so later settings results refresh the
   * score without loading user data again.
   */
  private boolean skipParseUserDataLoading;
  /**
   * Read from the launching intent and handed to the view on every navigation so it can move on to
   * neighbouring pieces; it is null if the intent had no such extra.
   */
  private Playlist playlist;
  /**
   * Makes sure the viewer session start is tracked only for the first settings received.
   */
  private boolean firstTracking = true;

  public ScorePresenter(LibraryService libraryService, EventBus eventBus, PreferenceService preferenceService,
                        Context context, MetronomeService metronomeService, PositionService positionService,
                        UserService userService) {
    super(eventBus);
    this.libraryService = libraryService;
    this.context = context;
    this.preferenceService = preferenceService;
    this.metronomeService = metronomeService;
    this.positionService = positionService;
    this.userService = userService;
  }

  @Override
  public void attachView(PresenterView view) {
    super.attachView(view);
    // Runs on every attach. Before settings exist, onHitAreaSwitch changes nothing on screen but
    // still records hasViewedScoreComments.
    displayPerformanceMode();
  }

  /**
   * Entering saves the current hit-area state and then turns hit areas off. Leaving turns them
   * back to the saved value: hit areas on, mode on, then mode off gives saved true, then off, then
   * on again. Both branches go through onHitAreaSwitch and so regenerate pages when settings
   * exist.
   */
  private void displayPerformanceMode() {
    if (preferenceService.performance()) {
      scoreSettings.ifPresent(s -> this.previousScoreCommentState.set(s.isScoreHitAreasOn()));
      onHitAreaSwitch(false);
      view.ifPresent(View::enablePerformanceMode);
    } else {
      onHitAreaSwitch(previousScoreCommentState.get());
      view.ifPresent(View::disablePerformanceMode);
    }

  }

  public void loadScore(int workId, int variantId, Intent intent) {
    // The bookmark's hkWithPart is dereferenced right away, so setJumpBackScoreBookmark must
    // return a bookmark for every intent this screen is started with.
    ScoreBookmark jumpBackBookmark = positionService.setJumpBackScoreBookmark(intent);
    playlist = (Playlist) intent.getSerializableExtra("Playlist");
    run(new ScoreSettingObservable(workId, variantId, jumpBackBookmark.getHkWithPart(), playlist), this::onScoreSettingReceived);
  }

  @Override
  public void destroy() {
    // Closes the tracking session with the counters gathered by scoreSessionTracking; the popup
    // destroy event and the metronome stop are sent before the base class tears down.
    scoreSettings.ifPresent(s -> Track.scoreViewerSessionEnd(s.getLibraryWorkVariant(), scoreSessionTracking));
    postEvent(new RecordingPopupDestroyEvent());
    metronomeService.stop();
    super.destroy();
  }

  /**
   * Goes through onUserDataReceived rather than refreshScore alone, so a resize regenerates pages
   * and also repeats the server/local annotation merge on the stored settings.
   */
  public void onSizeChange(int width, int height) {
    scoreSettings.ifPresent(s -> {
      s.changeSize(width, height);
      onUserDataReceived(s);
    });
  }

  /**
   * An empty result finishes the view. Otherwise the title and the one-time session start come
   * first, then any pending JSON layers are applied before the refresh so the regenerated pages
   * include them.
   */
  private void onScoreSettingReceived(Optional<ScoreSettings> settingsOptional) {
    if (settingsOptional.isPresent()) {
      doOnView(v -> v.displayTitle(settingsOptional.get().getLibraryWorkVariant().getDisplayTitle(context)));
      if (firstTracking) {
        Track.scoreViewerSessionStart(settingsOptional.get().getLibraryWorkVariant());
        firstTracking = false;
      }
      if (layersContainer != null) {
        settingsOptional.get().setLayersContainer(layersContainer);
        layersContainer = null;
      }
      refreshScore(settingsOptional);
      if (skipParseUserDataLoading) {
        return;
      }
      settingsOptional.ifPresent(s -> run(new LoadUserDataObservable(s), this::onUserDataReceived));
      // Set straight after the load is started, not when it completes, so a second settings result
      // arriving before the load finishes also skips the reload.
      skipParseUserDataLoading = true;
    } else {
      doOnView(View::finish);
    }
  }

  /**
   * The parameter shadows the field; refreshScore makes it the field value first. With both
   * containers present, a newer server container replaces the local one wholesale. Otherwise each
   * server layer is matched by equals: local A,B with server B,C checks B's modified date and
   * appends C. The container is saved and the pager refreshed after each append.
   */
  private void onUserDataReceived(ScoreSettings scoreSettings) {
    refreshScore(Optional.ofNullable(scoreSettings));

    if (scoreSettings.getParseLayerContainer() == null || scoreSettings.getLayersContainer() == null) {
      return;
    }
    if (scoreSettings.getParseLayerContainer().getDate().after(scoreSettings.getLayersContainer().getDate())) {
      scoreSettings.setLayersContainer(scoreSettings.getParseLayerContainer());
      saveAnnotationsToFile(scoreSettings.getLayersContainer());
      refreshScore(false);
    } else {
      for (AnnotationLayer annotationLayer : scoreSettings.getParseLayerContainer().getAnnotationLayers()) {
        if (scoreSettings.getLayersContainer().getAnnotationLayers().contains(annotationLayer)) {
          replaceLocalAnnotationLayerIfNecessary(scoreSettings, annotationLayer);
        } else {
          scoreSettings.getLayersContainer().getAnnotationLayers().add(annotationLayer);
          saveAnnotationsToFile(scoreSettings.getLayersContainer());
          refreshScore(false);
        }
      }
    }
  }

  /**
   * Only the first local layer that is equal to the server layer and older than it is swapped, at
   * the same index so the layer order is kept. The break is required because the loop's list has
   * just been modified.
   */
  private void replaceLocalAnnotationLayerIfNecessary(ScoreSettings scoreSettings, AnnotationLayer serverAnnotationLayer) {
    for (final AnnotationLayer localAnnotationLayer : scoreSettings.getLayersContainer().getAnnotationLayers()) {
      if (localAnnotationLayer.equals(serverAnnotationLayer) && serverAnnotationLayer.getModifiedDate().after(localAnnotationLayer.getModifiedDate())) {
        int index = scoreSettings.getLayersContainer().getAnnotationLayers().indexOf(localAnnotationLayer);
        scoreSettings.getLayersContainer().getAnnotationLayers().remove(localAnnotationLayer);
        scoreSettings.getLayersContainer().getAnnotationLayers().add(index, serverAnnotationLayer);
        saveAnnotationsToFile(scoreSettings.getLayersContainer());
        refreshScore(false);
        break;
      }
    }
  }

  /**
   * Writes whichever container is passed, under the current variant's hkWithPart; it does nothing
   * when no settings are loaded, and it tells the view once the write completes.
   */
  private void saveAnnotationsToFile(LayersContainer container) {
    scoreSettings.ifPresent(s -> run(new WriteAnnotationsJsonObservable(container, s.getLibraryWorkVariant().getHkWithPart()), o -> doOnView(View::onAnnotationLayerUpdated)));
  }

  /**
   * The activity is started only after the JSON write completes, so the annotation screen sees the
   * saved layers. The performance check runs at that moment, so turning the mode on during the
   * write suppresses the start.
   */
  private void saveAnnotationsToFileAndStartActivity(LayersContainer container, ActivityOptions options, AnnotationConfig annotationConfig) {
    scoreSessionTracking.enteredAnnotationMode();
    scoreSettings.ifPresent(s -> run(new WriteAnnotationsJsonObservable(container, s.getLibraryWorkVariant().getHkWithPart()), o ->
        doOnView(v -> {
          if (preferenceService.performance()) {
            return;
          }
          v.startAnnotationActivity(options, annotationConfig);
        })));
  }

  /**
   * Pages with no staves send no paging update and leave the arrows unchanged. Otherwise the first
   * and last staves bound the page label, and the first becomes the settings' paging start.
   */
  private void updatePaging(int page) {
    scoreSettings.ifPresent(s -> {
      List<StaveVO> stavesForPage = s.getStaveListForPage(page);
      if (stavesForPage == null || stavesForPage.size() == 0) {
        return;
      }
      StaveVO firstStave = stavesForPage.get(0);
      StaveVO lastStave = stavesForPage.get(stavesForPage.size() - 1);

      doOnView(v -> v.updatePaging(firstStave, lastStave));
      s.setPagingStart(firstStave);
      updateArrowsVisibility(page);
    });
  }

  public void onStartAudioRecording(String trackTitle) {
    scoreSessionTracking.hasUsedSoundRecorder();
    // Nothing is posted when no settings are loaded, although the recorder use is still counted.
    scoreSettings.ifPresent(s -> postEvent(new AudioRecordingStartEvent(trackTitle, s.getLibraryWorkVariant().getHkWithPart())));
  }

  public void onStopAudioRecording() {
    postEvent(new AudioRecordingStopEvent());
  }

  /**
   * Also called with an empty value, which blanks the state; the Boolean overload then does
   * nothing because it reads the field.
   */
  private void refreshScore(Optional<ScoreSettings> scoreSettings) {
    this.scoreSettings = scoreSettings;
    scoreSettings.ifPresent(s -> {
      if (s.shouldHideFingeringOption()) {
        doOnView(View::hideFingeringOption);
      }
    });
    refreshScore(true);
  }

  /**
   * true regenerates pages asynchronously and refreshes the pager when they arrive; false reuses
   * the existing ScoreVO. The background colour is sent in both cases, and with true it is sent
   * before the new pages arrive.
   */
  private void refreshScore(Boolean generatePages) {
    scoreSettings.ifPresent(s -> {
      if (generatePages) {
        run(new ScorePagesGeneratorObservable(s), this::onScoreVOReceived);
      } else {
        refreshViewPager();
      }
      doOnView(v -> v.onBackgroundColorChange(s.getBackgroundColor()));
    });

  }

  public void overrideLastPosition(ScoreBookmark scoreBookmark) {
    positionService.overrideLastPosition(scoreBookmark);
  }

  private void onScoreVOReceived(ScoreVO scoreVO) {
    scoreSettings.ifPresent(s -> s.setScoreVO(scoreVO));
    refreshViewPager();
  }

  /**
   * Sends the page count, jumps without animation to the page positionService picks, and updates
   * paging. The first-opening flag is stored before help opens, so help appears on only one
   * opening.
   */
  private void refreshViewPager() {
    positionService.onRefreshViewPagerStart();
    scoreSettings.ifPresent(s -> {
      doOnView(v -> v.refreshViewPager(s.getScoreVO().getPageCount()));
      int scorePage = positionService.getScorePage(s);
      doOnView(v -> v.moveToItem(scorePage, false));
      updatePaging(scorePage);

      if (preferenceService.isFirstScoreOpening()) {
        preferenceService.firstScoreOpened();
        doOnView(View::openHelp);
      }
      positionService.onRefreshViewPagerEnd();
    });
  }

  public Optional<ScoreSettings> getScoreSettings() {
    return scoreSettings;
  }

  public void onRightSideFragmentTap() {
    // Hands the view the optional next bookmark; the view decides what an empty one means.
    scoreSettings.ifPresent(s -> doOnView(v -> v.onRightSideFragmentTap(s.getNext(), playlist)));
  }

  /**
   * Same as a right tap, but also counted as pedal paging.
   */
  public void onRightSideFragmentPedal() {
    scoreSessionTracking.usedPedalToChangePage();
    scoreSettings.ifPresent(s -> doOnView(v -> v.onRightSideFragmentTap(s.getNext(), playlist)));
  }

  public void onLeftSideFragmentTap() {
    scoreSettings.ifPresent(s -> doOnView(v -> v.onLeftSideFragmentTap(s.getPrevious(), playlist)));
  }

  /**
   * Same as a left tap, but also counted as pedal paging.
   */
  public void onLeftSideFragmentPedal() {
    scoreSessionTracking.usedPedalToChangePage();
    scoreSettings.ifPresent(s -> doOnView(v -> v.onLeftSideFragmentTap(s.getPrevious(), playlist)));
  }

  /**
   * Inside a full score, the button uses the stored jump-back bookmark if there is one. Otherwise
   * the downloaded full score is looked up asynchronously, errors are ignored, and the stave is
   * mapped into it. v.onCenterFragmentTap always runs, usually before that lookup returns.
   */
  public void onCenterFragmentTap(StaveVO stave) {
    doOnView(v -> {
      if (stave != null && scoreSettings.isPresent()) {
        LibraryWorkVariant current = scoreSettings.get().getLibraryWorkVariant();
        if (current.isFullScore()) {
          if (positionService.hasJumpBackScoreBookmark()) {
            v.updateJumpToButton(positionService.getJumpBackScoreBookmark(stave));
          }
        } else {
          libraryService.getFullScoreDownloaded(current).subscribe(new SafeSubscriber<>(new Subscriber<Optional<LibraryWorkVariant>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Optional<LibraryWorkVariant> fullScore) {
              if (fullScore.isPresent()) {
                ScoreBookmark scoreBookmark = positionService.getScoreBookmark(stave, fullScore.get(), current);
                v.updateJumpToButton(scoreBookmark);
              }
            }
          }));
        }
      }
      v.onCenterFragmentTap();
    });
  }

  public void moveToCorrespondingAnchorPoint(StaveVO stave) {
    scoreSessionTracking.usedTwoFingerTapForRepeat();
    // The page is delivered through a callback, so the animated move happens whenever the settings
    // report it.
    scoreSettings.ifPresent(s -> s.findCorrespondingAnchorPoint(stave, page -> doOnView(v -> v.moveToItem(page, true))));
  }

  public void onPageSelected(int page) {
    // Recorded even with no view attached; the paging update waits for a view.
    positionService.onPageSelected(scoreSettings, page);
    doOnView(v -> updatePaging(page));
  }

  /**
   * Inner pages hide both arrows. Page 0 shows the previous arrow only if there is a previous
   * piece, and the last page shows the next arrow only if there is a next one. On a one-page score
   * both calls can be sent, previous first; with neither neighbour no update is sent.
   */
  private void updateArrowsVisibility(int page) {
    scoreSettings.ifPresent(s -> {
      if (page < s.getLastPage() && page > 0) {
        doOnView(v -> v.updateArrowsVisibility(android.view.View.GONE, android.view.View.GONE));
      } else {
        if (page == 0 && s.getPrevious().isPresent()) {
          doOnView(v -> v.updateArrowsVisibility(android.view.View.VISIBLE, android.view.View.GONE));
        }
        if (page == s.getLastPage() && s.getNext().isPresent()) {
          doOnView(v -> v.updateArrowsVisibility(android.view.View.GONE, android.view.View.VISIBLE));
        }
      }
    });
  }

  /**
   * The container hands out the id; the new layer becomes the selected one and is shown without
   * regenerating pages.
   */
  public void addAnnotationLayer(String title) {
    scoreSessionTracking.createdNewAnnotationLayer();
    doOnLayersContainer((s, c) -> {
      long newLayerId = c.getNewLayerId();
      c.getAnnotationLayers().add(new AnnotationLayer(title, newLayerId));
      s.setSelectedAnnotationLayerIndex(newLayerId);
      saveAnnotationsToFile(c);
      refreshScore(false);
    });
  }

  /**
   * The config gets the new id before the save, so the annotation activity opens on that layer. No
   * creation is counted here, only entering annotation mode.
   */
  public void addAnnotationLayerAndStartActivity(String title, ActivityOptions activityOptions, AnnotationConfig annotationConfig) {
    doOnLayersContainer((s, c) -> {
      long newLayerId = c.getNewLayerId();
      c.getAnnotationLayers().add(new AnnotationLayer(title, newLayerId));
      annotationConfig.setLayerId(newLayerId);
      s.setSelectedAnnotationLayerIndex(newLayerId);
      saveAnnotationsToFileAndStartActivity(c, activityOptions, annotationConfig);
      refreshScore(false);
    });
  }

  /**
   * Matched by id rather than equals; only the title changes, so it is saved without a refresh.
   */
  public void updateAnnotationLayer(AnnotationLayer annotationLayer, String title) {
    doOnLayersContainer((s, c) -> Stream.of(c.getAnnotationLayers()).filter(i -> i.getId() == annotationLayer.getId()).findFirst()
        .ifPresent(i -> {
          i.setTitle(title);
          saveAnnotationsToFile(c);
        }));
  }

  public void onConfirmRemoveAnnotationLayer(AnnotationLayer annotationLayer) {
    doOnView(v -> v.confirmAnnotationLayerDelete(annotationLayer));
  }

  /**
   * Besides the JSON save and the refresh, the settings are handed to SaveScoreSettingsService, as
   * on pause.
   */
  public void deleteAnnotationLayer(AnnotationLayer annotationLayer) {
    doOnLayersContainer((s, c) -> Stream.of(c.getAnnotationLayers()).filter(i -> i.getId() == annotationLayer.getId()).findFirst()
        .ifPresent(i -> {
          c.getAnnotationLayers().remove(i);
          saveAnnotationsToFile(c);
          refreshScore(false);
          SaveScoreSettingsService.start(context, s);
        }));
  }

  public void onDeleteRecordingItem(RecordingItem recordingItem) {
    doOnView(v -> v.confirmRecordingItemDelete(recordingItem));
  }

  /**
   * The delete event is posted whatever File.delete returns.
   */
  public void deleteRecordingItem(RecordingItem recordingItem) {
    File file = new File(recordingItem.getPath());
    file.delete();
    postEvent(new RecordingDeletedEvent(recordingItem));
  }

  /**
   * Runs the command only when settings exist and carry a layers container; otherwise it silently
   * does nothing.
   */
  private void doOnLayersContainer(BiConsumer<ScoreSettings, LayersContainer> command) {
    scoreSettings.ifPresent(s -> {
      LayersContainer activeUserData = s.getLayersContainer();
      if (activeUserData == null) {
        return;
      }
      command.accept(s, activeUserData);
    });
  }

  /**
   * Dialogs that lead to annotation editing are not offered in performance mode.
   */
  public void showNewAnnotationLayerDialogAndStartActivity(ActivityOptions activityOptions, AnnotationConfig annotationConfig) {
    if (preferenceService.performance()) {
      return;
    }
    doOnView(v -> v.showNewAnnotationLayerDialogAndStartActivity(activityOptions, annotationConfig));
  }

  public void onAnnotationShare(AnnotationLayer annotationLayer) {
    scoreSettings.ifPresent(s -> {
      scoreSessionTracking.hasSharedAnnotationLayer();
      AnnotationShare annotationShare = new AnnotationShare(annotationLayer, s.getLibraryWorkVariant());
      // The observable emits the path of the share file, which the view opens as a share intent.
      run(new CreateShareAnnotationFileObservable(annotationShare), f -> doOnView(v -> v.openAnnotationShareIntent(f)));
      Track.shareAnnotationLayer(s.getLibraryWorkVariant());
    });
  }

  public void onNewAnnotationLayer() {
    if (preferenceService.performance()) {
      return;
    }
    doOnView(View::showNewAnnotationLayerDialog);
  }

  public void onEditAnnotationLayer(AnnotationLayer annotationLayer) {
    doOnView(v -> v.onEditAnnotationLayer(annotationLayer));
  }

  /**
   * Only the first stave on the page with anchor points triggers a jump. Going through
   * moveToCorrespondingAnchorPoint also counts a two-finger repeat.
   */
  public void onPedalDoubleTap(int page) {
    scoreSettings.ifPresent(s -> {
      ScoreVO scoreVO = s.getScoreVO();
      List<StaveVO> staveVOs = scoreVO.getPage(page);
      for (StaveVO stave : staveVOs) {
        if (stave.getAnchorPoints() != null && stave.getAnchorPoints().size() > 0) {
          scoreSessionTracking.usedPedalForRepeat();
          moveToCorrespondingAnchorPoint(stave);
          break;
        }
      }
    });
  }

  /**
   * Otto bus handler, registered through the base presenter's bus; it mirrors the metronome's
   * animation state.
   */
  @Subscribe
  public void metronomeImageAnimation(MetronomeTriggerEvent metronomeTriggerEvent) {
    doOnView(v -> v.metronomeAnimation(metronomeTriggerEvent.isAnimating()));
  }

  @Subscribe
  public void onScoreSettingChangeEvent(ScoreSettingsChangeEvent scoreSettingsChangeEvent) {
    // The event decides whether pages are regenerated or only the pager is refreshed.
    refreshScore(scoreSettingsChangeEvent.isRecompute());
  }

  @Subscribe
  public void onSettingAudioTitle(AudioRecordingTitleEvent audioRecordingTitleEvent) {
    doOnView(View::onAudioStartRecordingClick);
  }

  @Subscribe
  public void onAudioRecordingError(AudioRecordingErrorEvent audioRecordingErrorEvent) {
    doOnView((v) -> v.onAudioRecordingError(audioRecordingErrorEvent.getError()));
  }

  @Subscribe
  public void onAnnotationsJsonChangeEvent(AnnotationsJsonChangeEvent annotationsJsonChangeEvent) {
    // Rereads the JSON written for the hkWithPart named in the event.
    run(new ReadAnnotationsJsonObservable(annotationsJsonChangeEvent.getHkWithPart()), this::onAnnotationJsonLoaded);
  }

  /**
   * The field keeps the container even when settings exist, so the next settings result also
   * receives it.
   */
  private void onAnnotationJsonLoaded(LayersContainer layersContainer) {
    this.layersContainer = layersContainer;
    if (scoreSettings.isPresent()) {
      getScoreSettings().get().setLayersContainer(layersContainer);
      doOnView(View::refreshActivePage);
    }
  }

  public void printScore(Context context) {
    scoreSessionTracking.hasPrintedTheScore();
    // The print adapter is built from the caller's context, not the presenter's.
    scoreSettings.ifPresent(s -> doOnView(v -> v.startPrint(new PdfPrintDocumentAdapter2(context, s))));
  }

  public void onPause(int page) {
    // Saves the reading position, then persists the settings through the service.
    positionService.onPause(scoreSettings, page);
    scoreSettings.ifPresent(s -> SaveScoreSettingsService.start(context, s));
  }

  public void metronomePlayOrStop() {
    scoreSessionTracking.hasUsedMetronome();
    metronomeService.playOrStop();
  }

  public void showBookPage() {
    scoreSessionTracking.textUnitViewed();
  }

  public void jumpToScore(ScoreBookmark jumpBackScoreBookmark) {
    scoreSessionTracking.jumpedToStudyScore();
    doOnView(v -> v.openWorkVariant(jumpBackScoreBookmark, playlist));
  }

  /**
   * A colour change needs no new pages; refreshScore(false) resends the colour.
   */
  public void backgroundChange(int color) {
    scoreSessionTracking.scoreBackgroundColour();
    scoreSettings.ifPresent(s -> {
      s.setBackgroundColor(color);
      refreshScore(false);
    });
  }

  public void openHelp() {
    scoreSessionTracking.viewedHelp();
    doOnView(View::openHelp);
  }

  /**
   * Each layout or spacing setting here changes how staves are laid out, so pages are regenerated.
   */
  public void usePrintedLayout(boolean usePrintedLayout) {
    if (usePrintedLayout) {
      scoreSessionTracking.printedLayoutMode();
    } else {
      scoreSessionTracking.staveLayoutMode();
    }

    scoreSettings.ifPresent(s -> {
      s.setIsPrintedLayout(usePrintedLayout);
      refreshScore(true);
    });
  }

  public void onHorizontalMarginChange(int horizontalMargin) {
    scoreSessionTracking.hasEditedScoreSpacing();
    scoreSettings.ifPresent(s -> {
      s.setHorizontalMargin(horizontalMargin);
      refreshScore(true);
    });
  }

  public void onVerticalMarginChange(int verticalSpacing) {
    scoreSessionTracking.hasEditedScoreSpacing();
    scoreSettings.ifPresent(s -> {
      s.setVerticalSpacing(verticalSpacing);
      refreshScore(true);
    });
  }

  public void onDisplayPianoOnly(boolean displayPianoOnly) {
    scoreSessionTracking.pianoStavesOnly();
    scoreSettings.ifPresent(s -> {
      s.setDisplayPianoStavesOnly(displayPianoOnly);
      refreshScore(true);
    });
  }

  public void onMovementOnNewPage(boolean startOnNewPage) {
    scoreSessionTracking.newMovementsOnNewPage();
    scoreSettings.ifPresent(s -> {
      s.setMovementOnNewPage(startOnNewPage);
      refreshScore(true);
    });
  }

  /**
   * Also reached from displayPerformanceMode, so mode switches are counted as comment views too.
   */
  public void onHitAreaSwitch(boolean showHitAreas) {
    scoreSessionTracking.hasViewedScoreComments();
    scoreSettings.ifPresent(s -> {
      s.setScoreHitAreasVisibility(showHitAreas);
      refreshScore(true);
    });
  }

  public void onBookChapterOpening(int chapter) {
    scoreSessionTracking.textUnitViewed();
    scoreSettings.ifPresent(s -> {
      doOnView(v -> v.onBookChapterOpening(chapter, s.getBook()));
      Track.viewScoreTextUnit(s.getLibraryWorkVariant());
    });
  }

  public void moveToBar(int bar, int measuresPerSystem) {
    scoreSessionTracking.hasUsedBarMovementJump();
    // The settings turn the bar number and measures per system into a page index; the move is not
    // animated.
    scoreSettings.ifPresent(s -> doOnView(v -> v.moveToItem(s.getScorePage(bar, measuresPerSystem), false)));
  }

  public void onFingeringLayerSelected(Fingering fingering) {
    scoreSessionTracking.hasChangedFingeringLayer();
    scoreSettings.ifPresent(s -> {
      // Tracked with the settings before the new fingering key is set.
      Track.selectFingeringLayer(s);
      s.setSelectedFingeringLayerKey(fingering.getHk());
      refreshScore(false);
    });
  }

  public void onAnnotationSelected(AnnotationLayer annotationLayer) {
    scoreSettings.ifPresent(s -> {
      // Selection is stored in the user data by layer id, then the pager is refreshed.
      s.getScoreUserData().setSelectedAnnotationLayerId(annotationLayer.getId());
      refreshScore(false);
    });
  }

  public void onAudioRecordingShare() {
    scoreSessionTracking.hasSharedSoundRecording();
  }

  public void onHitAreaSelected(ContentBlock contentBlock) {
    scoreSessionTracking.hasTappedAHitArea();
    doOnView(v -> v.onHitAreaSelected(contentBlock));
  }

  public boolean isPerformanceModeEnabled() {
    return preferenceService.performance();
  }

  public boolean isPrintEnabled() {
    return userService.isPrintEnabled();
  }

  public void togglePerformanceMode() {
    preferenceService.performance(!preferenceService.performance());
    displayPerformanceMode();
  }

  /**
   * In performance mode, back only leaves that mode; it navigates back only outside it.
   */
  public void onBackPressed() {
    if (preferenceService.performance()) {
      preferenceService.performance(!preferenceService.performance());
      displayPerformanceMode();
    } else {
      view.ifPresent(View::goBack);
    }
  }

  public boolean isCustomLayout() {
    // The AtomicBoolean is a mutable holder the lambda can write to. With no settings loaded, the
    // layout counts as custom.
    AtomicBoolean customLayout = new AtomicBoolean(true);
    scoreSettings.ifPresent(s -> customLayout.set(!s.isPrintedLayout()));
    return customLayout.get();
  }

  /**
   * Visibility arguments are android.view.View constants such as VISIBLE and GONE.
   */
  interface View extends PresenterView {
    void updateArrowsVisibility(int previousVisibility, int nextVisibility);

    void updatePaging(StaveVO first, StaveVO last);

    void onBackgroundColorChange(int backgroundColor);

    void displayTitle(String title);

    void moveToItem(int page, boolean animation);

    void refreshViewPager(int size);

    void finish();

    void onCenterFragmentTap();

    void onLeftSideFragmentTap(Optional<ScoreBookmark> scorePosition, Playlist playlist);

    void onRightSideFragmentTap(Optional<ScoreBookmark> scorePosition, Playlist playlist);

    void showNewAnnotationLayerDialog();

    void startAnnotationActivity(ActivityOptions activityOptions, AnnotationConfig annotationConfig);

    void refreshActivePage();

    void onAudioStartRecordingClick();

    void onAudioRecordingError(String message);

    void disablePerformanceMode();

    void enablePerformanceMode();

    void onEditAnnotationLayer(AnnotationLayer annotationLayer);

    void hideFingeringOption();

    void confirmAnnotationLayerDelete(AnnotationLayer annotationLayer);

    void confirmRecordingItemDelete(RecordingItem recordingItem);

    void openAnnotationShareIntent(String path);

    void onAnnotationLayerUpdated();

    void showNewAnnotationLayerDialogAndStartActivity(ActivityOptions activityOptions, AnnotationConfig annotationConfig);

    void startPrint(PdfPrintDocumentAdapter2 pdfPrintDocumentAdapter);

    void goBack();

    void metronomeAnimation(boolean animation);

    void onBookChapterOpening(int chapter, Book book);

    void openHelp();

    void openWorkVariant(ScoreBookmark scoreBookmark, Playlist playlist);

    void updateJumpToButton(ScoreBookmark scoreBookmark);

    void onHitAreaSelected(ContentBlock contentBlock);
  }

}
