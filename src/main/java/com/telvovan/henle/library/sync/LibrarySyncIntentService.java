/*
 * Runs library sync work in the background as a JobIntentService: the static helpers put an action
 * code, and for quick sync an array of hks, into an intent and enqueue it. Each job injects its
 * dependencies, loads the stored library into LibraryService, announces the start on the event
 * bus, runs the action and announces the end. A quick sync fetches entries for the given hks and
 * then queues their downloads; a full sync pages through the whole library. Fetched results go to
 * LibraryService.refreshCache, which merges and writes them. isLoading is true while a job runs.
 */
package com.telvovan.henle.library.sync;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.core.app.JobIntentService;

import com.parse.ParseUser;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.LibraryResponse;
import com.telvovan.henle.api.model.parse.request.LibraryRefRequest;
import com.telvovan.henle.api.model.parse.request.LibraryRequest;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.common.utils.Log;
import com.telvovan.henle.library.LibraryMainFragment;
import com.telvovan.henle.library.sync.cache.LibraryCacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LibrarySyncIntentService extends JobIntentService {

    /**
     * Action codes sent in the intent; an intent without one reads as 0, which matches no case, so
     * only the start and end events are posted.
     */
    private static final int QUICK_SYNC = 11;
    private static final int SYNC = 2;
    private static final int DELETE_CACHE = 4;
    private static final int JOB_ID = 9910;

    private static final String ACTION_KEY = "LibrarySyncAction";
    private static final String QUICK_SYNC_ARRAY = "QuickSyncArray";
    /**
     * Set true before the action and false after it in onHandleWork.
     */
    public static boolean isLoading;

    @Inject LibraryService libraryService;
    @Inject LibraryCacheManager cacheManager;
    @Inject EventBus eventBus;
    @Inject UserService userService;

    public static void quickSync(Context context, List<String> list) {
        // A null list is sent as an empty array, which onHandleWork treats as a full library sync,
        // then queueing downloads for no hks.
        if (list == null) {
            list = new ArrayList<>();
        }

        String[] stringArr = list.toArray(new String[0]);

        Intent intent = new Intent(context, LibrarySyncIntentService.class);
        intent.putExtra(ACTION_KEY, QUICK_SYNC);
        intent.putExtra(QUICK_SYNC_ARRAY, stringArr);
        enqueueWork(context, LibrarySyncIntentService.class, JOB_ID, intent);
    }

    public static void sync(Context context) {
        start(context, SYNC);
    }

    private static void start(Context context, int type) {
        Intent intent = new Intent(context, LibrarySyncIntentService.class);
        intent.putExtra(ACTION_KEY, type);
        enqueueWork(context, LibrarySyncIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The injected fields are null until this call fills them.
        ComponentsManager.get().getAppComponent().inject(this);
        // Blocks until the stored library is in memory; this also sets the flag that lets
        // refreshCache's persistCache write, so the later blocking first() gets a value.
        libraryService.loadCache().toBlocking().first();
        int type = intent.getIntExtra(ACTION_KEY, 0);
        // The end events below are posted even when syncAllLibrary caught an error.
        eventBus.post(new LibraryMainFragment.ProgressEvent(true));
        isLoading = true;
        eventBus.post(new LibrarySyncEvent());

        switch (type) {
            case QUICK_SYNC:
                List<String> hksToSync = new ArrayList<>();
                String[] hkArray = intent.getStringArrayExtra(QUICK_SYNC_ARRAY);
                if (hkArray != null && hkArray.length > 0) {
                    hksToSync.addAll(Arrays.asList(hkArray));
                }
                // Metadata is refreshed first, then downloads are queued for the same hks.
                syncAllLibrary(hksToSync);
                libraryService.download(hksToSync);
                break;
            case DELETE_CACHE:
                deleteCache();
                break;
            case SYNC:
                syncAllLibrary(new ArrayList<>());
                break;
        }

        eventBus.post(new LibrarySyncEvent());
        eventBus.post(new LibraryMainFragment.ProgressEvent(false));
        isLoading = false;
    }

    private void deleteCache() {
        libraryService.deleteCache();
    }

    private void syncAllLibrary(List<String> hksToSync) {
        // Without a Parse user from UserService the sync is skipped and no error event is posted.
        if (!isUserVerified()) {
            return;
        }

        try {
            // Any exception from the blocking calls is caught and reported through syncError, so
            // the job still reaches its end events.
            updateLibraryWorkVariants(hksToSync);
        } catch (Exception e) {
            syncError(e);
        }
    }

    private void syncError(Exception e) {
        // A cause with message notloggedin is treated as a plain sync finish, not an error.
        if (e.getCause() != null && "notloggedin".equals(e.getCause().getMessage())) {
            Log.w("User not logged in");
            eventBus.post(new LibrarySyncEvent());
        } else {
            eventBus.post(new LibraryErrorEvent(e));
        }
    }

    private void updateLibraryWorkVariants(List<String> hksToSync) {
        String personId = ParseUser.getCurrentUser().getObjectId();
        // A missing or empty object id ends the sync without touching the cache.
        if (personId == null || personId.length() == 0) {
            return;
        }

        List<LibraryWorkVariant> response = new ArrayList<>();

        // Given hks fetch only those entries; an empty list pages through the full library.
        if (hksToSync != null && hksToSync.size() > 0) {
            response = libraryService.getLibraryMetadata(new LibraryRefRequest(personId, hksToSync))
                    .toBlocking()
                    .first();
        } else{
            int totalPages = 0;
            int page = 0;

            // Each pass asks for the returned page plus one and stops once the collected entries
            // reach the reported total. Example: with total 45 and 20 entries per page, the count
            // goes 20, 40, 45 and the loop ends after page 2.
            do {
                Pair<List<LibraryWorkVariant>, LibraryResponse.Page> pagedResponse = libraryService.getLibraryMetadata(new LibraryRequest(personId, page))
                        .toBlocking()
                        .first();

                response.addAll(pagedResponse.first);

                page = pagedResponse.second.getPage() + 1;
                totalPages = pagedResponse.second.getTotal();
            } while (response.size() < totalPages);
        }

        // Merges the fetched entries into LibraryService's cache and blocks until the write emits.
        libraryService.refreshCache(response).toBlocking().first();
    }

    private boolean isUserVerified() {
        return userService.getParseUser() != null;
    }

}
