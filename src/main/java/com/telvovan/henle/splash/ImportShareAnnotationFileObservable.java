/*
 * Imports a shared annotation layer into the current user's layers for its score and emits exactly
 * one AnnotationImport per subscription. A Uri instance checks the file name, parses the share and
 * looks up the work variant in the library cache. It then imports the layer if the variant is
 * downloaded, reports not-downloaded if it is not, or fetches the store variant for a
 * not-purchased result. An instance built from an earlier AnnotationImport skips those checks and
 * imports directly. The cache lookup and the store lookup block the subscribing thread.
 */
package com.telvovan.henle.splash;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.rx.SimpleObservable;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.rx.WriteAnnotationsJsonObservable;

import javax.inject.Inject;

import rx.Subscriber;

public class ImportShareAnnotationFileObservable extends SimpleObservable<AnnotationImport> {
    /**
     * A Uri is accepted if it ends with this extension, or if the display name it resolves to
     * does.
     */
    public static final String HENLE_LAYER_FILE_EXTENSION = ".henlelayer";
    @Inject
    LibraryService libraryService;
    @Inject
    HenleApi henleApi;
    @Inject
    Context context;
    @Inject
    UserService userService;

    /**
     * Only one of uri and annotationImport is set, depending on the constructor used. The other
     * stays null.
     */
    private Uri uri;
    private AnnotationImport annotationImport;

    public ImportShareAnnotationFileObservable(Uri uri) {
        this.uri = uri;
    }

    /**
     * Imports the result's shared layer without looking at which of its flags is set.
     */
    public ImportShareAnnotationFileObservable(AnnotationImport annotationImport) {
        this.annotationImport = annotationImport;
    }

    @Override
    public void call(Subscriber<? super AnnotationImport> subscriber) {
        // Emits nothing, not even completion, if the subscriber has already gone.
        if (subscriber.isUnsubscribed()) {
            return;
        }
        // Injection runs on every subscription rather than in the constructors, so the injected
        // fields are null until call runs.
        ComponentsManager.get().getAppComponent().inject(this);

        if (annotationImport != null) {
            completeImport(subscriber, annotationImport.getSharedLayer());
            subscriber.onCompleted();

        } else {
            // A null uri, which only happens with the AnnotationImport constructor, cannot reach
            // this branch because annotationImport is then non-null.
            if (uri != null && isShareAnnotationFileValid()) {
                AnnotationShare importedShare = libraryService.getAnnotationShareFile(uri);

                // A null share from the library service is reported as an invalid file rather than
                // as a missing one.
                if (importedShare == null) {
                    subscriber.onError(new Throwable(context.getString(R.string.annotation_file_is_invalid)));
                    Track.openAnnotationInvalid();

                } else {
                    // The cache is keyed by key-with-part, for example "K1-p", and the call waits
                    // for its first emission.
                    Optional<LibraryWorkVariant> libraryOptional = libraryService
                            .getLibraryWorkVariantFromCache(importedShare.getWorkVariantHkWithPart()).toBlocking().first();

                    if (libraryOptional.isPresent()) {
                        onLibraryPurchased(subscriber, importedShare, libraryOptional.get());
                        Track.openAnnotationNotInLibrary();
                    } else {
                        // The store lookup uses the key alone, without the part.
                        subscriber.onNext(AnnotationImport
                                .notPurchased(importedShare, henleApi.workVariant(importedShare.getWorkVariantHk()).toBlocking().first()));
                        Track.openAnnotationNotDownloaded();
                    }
                    // Every non-error branch emits exactly one value before completing.
                    subscriber.onCompleted();
                }
            } else {
                subscriber.onError(new Throwable(context.getString(R.string.annotation_file_not_found)));
                Track.openAnnotationInvalid();
            }
        }
    }

    /**
     * A "file" Uri is judged by its own text. Any other Uri is resolved through the content
     * resolver and judged by its display name. For example, a Uri starting with "file" and ending
     * ".henlelayer" passes at once, while a "content" Uri needs a matching DISPLAY_NAME.
     */
    private boolean isShareAnnotationFileValid() {
        if (uri != null &&
                uri.toString().startsWith("file") &&
                uri.toString().endsWith(HENLE_LAYER_FILE_EXTENSION)) {
            /*
             * From a File reader we can figure out the file name. The file /path or URI
             * just give you back a temp file name.
             */
            return true;
        }

        Cursor cursor = null;
        try {
            String[] proj = { OpenableColumns.DISPLAY_NAME };
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the column is absent. Any exception from reading
                // it falls into the catch and yields false.
                String fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                if (fileName != null && fileName.endsWith(HENLE_LAYER_FILE_EXTENSION)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        } finally {
            // Errors while closing are swallowed so they cannot change the result already chosen.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    private void onLibraryPurchased(Subscriber<? super AnnotationImport> subscriber,
                                    AnnotationShare importedShare,
                                    LibraryWorkVariant libraryWorkVariant) {
        // Owning the variant is not enough: it must also be downloaded before the layer is
        // written.
        if (libraryWorkVariant.isDownloaded()) {
            completeImport(subscriber, importedShare);

        } else {
            subscriber.onNext(AnnotationImport.notDownloaded(importedShare));
        }
    }

    private void completeImport(Subscriber<? super AnnotationImport> subscriber,
                                AnnotationShare importedShare) {
        // Loads the existing layers for this score and the current user's object id. A null result
        // starts from an empty container so the first layer can still be added.
        LayersContainer layersContainer = libraryService.getLayersContainer(importedShare, userService.getParseUser().getObjectId());
        if (layersContainer == null) {
            layersContainer = new LayersContainer.Empty();
        }

        // The layer gets a fresh id from the container before it is added. Share files written by
        // CreateShareAnnotationFileObservable carry a null id.
        importedShare.getAnnotationLayer().setId(layersContainer.getNewLayerId());
        layersContainer.getAnnotationLayers().add(importedShare.getAnnotationLayer());

        // Writes the whole container back under the key-with-part of the shared score.
        run(new WriteAnnotationsJsonObservable(layersContainer, importedShare.getWorkVariantHkWithPart()));
        subscriber.onNext(AnnotationImport.imported(importedShare));
        Track.openAnnotationSuccess();
    }
}
