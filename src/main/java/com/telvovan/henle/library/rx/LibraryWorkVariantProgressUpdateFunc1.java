/*
 * Polls download progress on each emitted Long and returns a count of active variants; the Long
 * itself is ignored. The count is meant to end polling through TAKE_UNTIL.
 */
package com.telvovan.henle.library.rx;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.LibraryUpdateEvent;

import java.util.List;

import rx.functions.Func1;

/**
 * Fetches the downloading progress of the library work variants.
 * Posts a LibraryUpdateEvent when progress has changed.
 * Returns the number of variants still downloading or decoding.
 */
public class LibraryWorkVariantProgressUpdateFunc1 implements Func1<Long, Integer> {

    private final EventBus eventBus;
    private final LibraryService libraryService;

    /**
     * Kept as a field so the query callback lambda can increment it. It is reset to zero at the
     * start of each call.
     */
    private int updated;
    /**
     * True once the count reaches zero or below, which marks the point where polling can stop.
     */
    public static final Func1<Integer, Boolean> TAKE_UNTIL = integer -> integer <= 0;

    public LibraryWorkVariantProgressUpdateFunc1(LibraryService libraryService, EventBus eventBus) {
        this.libraryService = libraryService;
        this.eventBus = eventBus;
    }

    @Override
    public Integer call(Long l) {

        updated = 0;
        long[] ids = libraryService.getDownloadingIds();
        if (ids.length > 0) {
            // Counts each queried download id that maps to a known variant. An update event is
            // posted only when that variant's progress actually changed.
            libraryService.query(ids, (downloadId, progress) -> {
                LibraryWorkVariant libraryWorkVariant = libraryService.findByDownloadId(downloadId);
                if (libraryWorkVariant != null) {
                    if (libraryWorkVariant.isProgressChanged(progress)) {
                        libraryWorkVariant.setProgress(progress);
                        eventBus.post(new LibraryUpdateEvent(libraryWorkVariant));
                    }
                    updated++;
                }
            });
        }

        //NOTE: also decoding
        List<LibraryWorkVariant> variants = libraryService.getLibraryWorkVariants();
        // Adds every variant that is downloading or decoding on top of the callback count. For
        // example, with no downloading ids and one decoding variant the result is 1.
        for (LibraryWorkVariant variant : variants) {
            if (variant.isDownloading() || variant.isDecoding()) {
                updated++;
            }
        }

        return updated;
    }
}
