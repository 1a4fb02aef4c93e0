/*
 * On subscription, builds a list of RecordingItem rows for every cached library variant with the
 * same hk as the given one. Each variant whose recordings folder has files adds a header row (type
 * 0) followed by one audio row (type 1) per file. A single MediaPlayer is reused to read each
 * file's duration and is released after the scan. The list is emitted once. Failures inside one
 * file only drop that file; anything else goes to onError.
 */
package com.telvovan.henle.score.popup.recording;

import android.content.Context;
import android.media.MediaPlayer;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.recording.RecordingItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class FetchWorkVariantRecordingsObservable implements
    Observable.OnSubscribe<List<RecordingItem>> {

  @Inject Context context;
  @Inject LibraryService libraryService;

  public static final String RECORDINGS_DIR_NAME = "recordings";

  private final LibraryWorkVariant libraryWorkVariant;
  private MediaPlayer mediaPlayer;
  private List<RecordingItem> recordingItems;

  public FetchWorkVariantRecordingsObservable(LibraryWorkVariant libraryWorkVariant) {
    this.libraryWorkVariant = libraryWorkVariant;
  }

  @Override public void call(Subscriber<? super List<RecordingItem>> subscriber) {
    // Injection happens at subscribe time, so context and libraryService stay null until call
    // runs.
    ComponentsManager.get().getAppComponent().inject(this);

    try {
      // Each subscription starts with a new list and player.
      recordingItems = new ArrayList<>();
      mediaPlayer = new MediaPlayer();
      for (LibraryWorkVariant variant : libraryService.getCache()) {
        if (variant.getHk().equals(libraryWorkVariant.getHk())) {
          addAudioItems(variant);
        }
      }
      mediaPlayer.release();

      if (!subscriber.isUnsubscribed()) {
        subscriber.onNext(recordingItems);
      }
    } catch (Exception e) {
      if (!subscriber.isUnsubscribed()) {
        subscriber.onError(e);
      }
      return;
    }
    // A failure goes to onError instead, so onCompleted follows only the list.
    subscriber.onCompleted();
  }

  private void addHeaderItem(LibraryWorkVariant workVariant) {
    // The path and file name are null. Type 0 is what the adapter and the divider decoration treat
    // as a header.
    RecordingItem headerItem = new RecordingItem(null, null);
    headerItem.setType(0);
    headerItem.setDisplayName(workVariant.getPartName());
    headerItem.setLibraryWorkVariant(workVariant);
    recordingItems.add(headerItem);
  }

  private void addAudioItems(LibraryWorkVariant workVariant) throws IOException {
    // The folder is recordings/<hkWithPart> under the app's external files directory.
    File workVariantRecordingDir = new File(context.getExternalFilesDir(null),
        RECORDINGS_DIR_NAME + "/" + workVariant.getHkWithPart());

    // File.list returns null when the path is not a readable directory; that variant then adds
    // neither a header nor any rows.
    if (workVariantRecordingDir.list() == null) {
      return;
    }

    if (workVariantRecordingDir.list().length > 0) {
      addHeaderItem(workVariant);
    }

    for (String fileName : workVariantRecordingDir.list()) {
      try {
        RecordingItem audioItem =
            new RecordingItem(new File(workVariantRecordingDir, fileName).getPath(), fileName);

        mediaPlayer.setDataSource(audioItem.getPath());
        // prepare loads the file synchronously so that getDuration can report its length in
        // milliseconds.
        mediaPlayer.prepare();
        audioItem.setDuration(mediaPlayer.getDuration());
        audioItem.setTitle(cleanFileName(fileName));

        audioItem.setLibraryWorkVariant(workVariant);
        audioItem.setType(1);
        recordingItems.add(audioItem);
        // reset returns the player to idle, because setDataSource can only be called again from
        // that state.
        mediaPlayer.reset();
      } catch (Exception ignore) {
        // return the player to its idle state so the next file can still be read
        mediaPlayer.reset();
      }
    }
  }

  /**
   * Keeps the text before the last '-', so "intro-2-01.m4a" gives "intro-2". A name without '-'
   * throws here, and the caller's catch drops that file.
   */
  private String cleanFileName(String fileName) {
    return fileName.substring(0, fileName.lastIndexOf("-"));
  }
}
