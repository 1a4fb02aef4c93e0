/*
 * Finds the saved audio recordings on external storage and emits them once as a list, keeping only
 * files whose immediate parent folder name equals the hkWithPart of a cached library work variant.
 * call injects the fields, reads the cache, then walks each subfolder of the recordings root,
 * where scanDirectory recurses and hands every file to addRecordingToList. That method probes the
 * file with a short-lived MediaPlayer for its duration, derives a title and adds the item.
 * libraryWorkVariants and recordingItems are rebuilt on every call and shared by these helpers.
 */
package com.telvovan.henle.score.recording;

import android.content.Context;
import android.media.MediaPlayer;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.utils.Log;
import com.telvovan.henle.library.sync.LibraryService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class FetchHenleRecordingsObservable implements Observable.OnSubscribe<List<RecordingItem>> {

    /**
     * Folder under the app's external files dir; RecordingPresenter writes new recordings into
     * subfolders of it.
     */
    public static final String RECORDINGS_DIR_NAME = "recordings";
    @Inject
    LibraryService libraryService;
    @Inject
    Context context;
    private List<LibraryWorkVariant> libraryWorkVariants;
    private List<RecordingItem> recordingItems;

    @Override
    public void call(Subscriber<? super List<RecordingItem>> subscriber) {
        // Fields are injected at subscribe time, not at construction, so they are null until call
        // runs.
        ComponentsManager.get().getAppComponent().inject(this);
        try {
            libraryWorkVariants = libraryService.getCache();
            recordingItems = new ArrayList<>();

            File file = new File(context.getExternalFilesDir(null), RECORDINGS_DIR_NAME);
            // listFiles returns null when the folder is missing or unreadable, and requireNonNull
            // turns that into an exception that reaches onError. Loose files in the root are
            // skipped; only subfolders are scanned.
            for (File item : Objects.requireNonNull(file.listFiles())) {
                if (item.isDirectory()) {
                    scanDirectory(item);
                }
            }

            // Skipped if the subscriber left during the scan; onCompleted is still sent
            // afterwards.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(recordingItems);
            }

            for(RecordingItem rrm: recordingItems){
                Log.pin("Audio Item : "  +  " " + rrm.getPath() +  " " + rrm.getLibraryWorkVariant());

            }


        } catch (Exception e) {
            subscriber.onError(e);
            return;
        }

        // Reached only without error; the return in the catch keeps onCompleted from following
        // onError.
        subscriber.onCompleted();
    }


    private void scanDirectory(File directory) {
        if (directory == null) {
            return;
        }
        //Add any recording files found in the directory tree to recordingItems
        File[] files = directory.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    scanDirectory(file);
                } else {
                    // The key is the file's own folder name, so recordings/A/B/x.3gp is matched
                    // against B.
                    addRecordingToList(directory.getName(), file);
                }
            }
        }
    }

    private void addRecordingToList(String parentDir, File file) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            String fileName = file.getName();
            RecordingItem recordingItemModel = new RecordingItem(file.getPath(), fileName);
            mediaPlayer.setDataSource(recordingItemModel.getPath());
            // A file the player cannot prepare throws here and is left out of the list rather than
            // failing the whole scan.
            mediaPlayer.prepare();
            recordingItemModel.setDuration(mediaPlayer.getDuration());
            recordingItemModel.setTitle(cleanFileName(fileName));
            LibraryWorkVariant lib = getLibraryWorkVariant(parentDir);
            if (lib != null) {
                recordingItemModel.setLibraryWorkVariant(lib);
                recordingItemModel.setDisplayName(lib.getPartName());
                recordingItems.add(recordingItemModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

    /**
     * Linear search in which the first variant with an equal key wins. Null means the folder has
     * no cached variant, and the file is dropped.
     */
    private LibraryWorkVariant getLibraryWorkVariant(String dirId) {
        for (LibraryWorkVariant item : libraryWorkVariants) {
            if (item.getHkWithPart().equals(dirId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Keeps the text before the last '-', matching names written as title-millis.3gp. For
     * example, "Etude-2-123.3gp" gives "Etude-2". With no '-', lastIndexOf is -1 and substring throws.
     */
    private String cleanFileName(String fileName) {
        return fileName.substring(0, fileName.lastIndexOf("-"));
    }
}
