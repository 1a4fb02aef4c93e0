/*
 * Background worker that takes both download requests and post-download extraction through one
 * JobIntentService job id. Static helpers pack an "action_key" code and ids into an Intent and
 * enqueue it. onHandleWork reads the code back and calls LibraryService, blocking on each returned
 * observable. Every completion or failure reported here is posted to the EventBus as a
 * LibraryUpdateEvent so listeners can refresh. A download starts through download(...);
 * HenleDownloadManager's completion receiver later calls unzip(...), which runs the UNZIP branch.
 */
package com.telvovan.henle.library.sync;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LibraryDownloadIntentService extends JobIntentService {

    /**
     * Action codes stored under "action_key". A missing code is read as DOWNLOAD.
     */
    private static final int DOWNLOAD = 0;
    private static final int UNZIP = 1;
    /**
     * Every helper uses this one job id, so all work shares a single queue.
     */
    private static final int JOB_ID = 991;

    private static final String HK_ID_KEY = "hk_id_key";
    private static final String PART_ID_KEY = "part_id_key";
    private static final String DOWNLOAD_ID_KEY = "download_id_key";
    private static final String SALES_UNIT_KEY = "sales_unit_ref";

    @Inject LibraryService libraryService;
    @Inject EventBus eventBus;

    /**
     * Fields are injected in the constructor, so they are set before any onHandleWork call.
     */
    public LibraryDownloadIntentService() {
        ComponentsManager.get().getAppComponent().inject(this);
    }

    /**
     * Downloads one score by hk and part id. onHandleWork takes this path only when both extras
     * are present.
     */
    public static void download(Context context, String hkId, String partId) {
        Intent intent = new Intent(context, LibraryDownloadIntentService.class);
        intent.putExtra("action_key", DOWNLOAD);
        intent.putExtra(HK_ID_KEY, hkId);
        intent.putExtra(PART_ID_KEY, partId);
        enqueueWork(context, LibraryDownloadIntentService.class, JOB_ID, intent);
    }

    /**
     * Wraps the single reference in a list and uses the list path.
     */
    public static void download(Context context, String salesUnitRef) {
        LibraryDownloadIntentService.download(context, Collections.singletonList(salesUnitRef));
    }

    private static void logDownloadStart(String salesUnitRef) {
        Log.pin("Start: Sales Unit Ref " + salesUnitRef + " DOWNLOAD");
    }

    public static void download(Context context, List<String> salesUnitRefs) {
        Intent intent = new Intent(context, LibraryDownloadIntentService.class);
        intent.putExtra("action_key", DOWNLOAD);
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        intent.putStringArrayListExtra(SALES_UNIT_KEY, new ArrayList<>(salesUnitRefs));
        enqueueWork(context, LibraryDownloadIntentService.class, JOB_ID, intent);
    }

    /**
     * Called by HenleDownloadManager's receiver once a download's status is successful.
     */
    public static void unzip(Context context, long downloadId, String hkId, String partId) {
        Intent intent = new Intent(context, LibraryDownloadIntentService.class);
        intent.putExtra("action_key", UNZIP);
        intent.putExtra(DOWNLOAD_ID_KEY, downloadId);
        intent.putExtra(HK_ID_KEY, hkId);
        intent.putExtra(PART_ID_KEY, partId);
        enqueueWork(context, LibraryDownloadIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        int action = intent.getIntExtra("action_key", DOWNLOAD);
        switch (action) {
            case UNZIP:
                // -1 marks a missing id. The job then ends without calling the service or posting
                // an event.
                long downloadId = intent.getLongExtra(DOWNLOAD_ID_KEY, -1);
                if (downloadId == -1) return;
                String hkId = intent.getStringExtra(HK_ID_KEY);
                String partId = intent.getStringExtra(PART_ID_KEY);
                // Blocks the worker thread until downloadFinished emits its first item, then posts
                // the finished variant.
                LibraryWorkVariant finishedVariant = libraryService.downloadFinished(downloadId, hkId, partId)
                        .toBlocking()
                        .first();
                eventBus.post(new LibraryUpdateEvent(finishedVariant));
                break;
            case DOWNLOAD:
                if (intent.hasExtra(HK_ID_KEY) && intent.hasExtra(PART_ID_KEY)) {
                    hkId = intent.getStringExtra(HK_ID_KEY);
                    partId = intent.getStringExtra(PART_ID_KEY);
                    // Both callbacks post the same update event, so listeners refresh after
                    // success or failure alike. The blocking first() waits only for
                    // downloadScore's first emission, not for the download to complete.
                    libraryService.downloadScore(hkId, partId, new HenleDownloadManager.DownloadCallback() {
                        @Override
                        public void onFailure(LibraryWorkVariant workVariant) {
                            eventBus.post(new LibraryUpdateEvent(workVariant));
                        }

                        @Override
                        public void onDownload(long id, LibraryWorkVariant workVariant, boolean success) {
                            eventBus.post(new LibraryUpdateEvent(workVariant));
                        }
                    }).toBlocking().first();
                } else {
                    // Each sales unit reference is resolved to its work variants, and each variant
                    // is started in turn, blocking on every call before the next one.
                    ArrayList<String> salesUnitRefs = intent.getStringArrayListExtra(SALES_UNIT_KEY);
                    Stream.of(salesUnitRefs)
                            .forEach(salesUnitRef ->
                                    Stream.of(libraryService.findBySalesUnitRef(salesUnitRef)
                                            .toBlocking().first())
                                            .forEach(workVariant ->
                                                    libraryService.downloadScore(workVariant, new HenleDownloadManager.DownloadCallback() {
                                                        @Override
                                                        public void onFailure(LibraryWorkVariant workVariant) {
                                                            eventBus.post(new LibraryUpdateEvent(workVariant));
                                                        }

                                                        @Override
                                                        public void onDownload(long id, LibraryWorkVariant workVariant, boolean success) {
                                                            eventBus.post(new LibraryUpdateEvent(workVariant));
                                                        }
                                                    }).toBlocking().first()));
                }
                break;
        }
    }
}
