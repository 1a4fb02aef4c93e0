/*
 * Keeps the in-memory list of owned score variants, loads it from and writes it back through the
 * cache manager, and fronts the remote library, download-URL and sales-unit calls. Many methods
 * return Rx observables that read or change the shared synchronized list on an io thread and
 * deliver on the Android main thread. Updates to single entries go through addOrReplaceInCache,
 * which merges by equals and writes a copy of the whole list after each change. loadCache must run
 * before persistCache can write. downloadScore, progress and downloadFinished move one variant
 * through downloading, decoding, and downloaded or deleted.
 */
package com.telvovan.henle.library.sync;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.LibraryResponse;
import com.telvovan.henle.api.model.parse.ParseObject;
import com.telvovan.henle.api.model.parse.request.LibraryRefRequest;
import com.telvovan.henle.api.model.parse.request.LibraryRequest;
import com.telvovan.henle.api.model.parse.request.ScoreUriRequest;
import com.telvovan.henle.api.model.sales_units.SalesUnit;
import com.telvovan.henle.api.model.score.ScoreMetadata;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.api.model.store.HenleBundle;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.utils.LocalisationUtils;
import com.telvovan.henle.common.utils.StringUtils;
import com.telvovan.henle.library.sync.cache.LibraryCacheManager;
import com.telvovan.henle.splash.AnnotationShare;
import com.telvovan.henle.store.buy.rx.UpdateWorkVariantSalesUnitDisplayPriceFunc;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LibraryService {

    /**
     * Ends the progress stream at the first count of zero or less; progress emits 0 once the
     * variant stops downloading, and takeUntil delivers that 0 as the last item before completing.
     */
    private static final Func1<Integer, Boolean> TAKE_UNTIL = total -> total <= 0;
    private final Context context;
    private final HenleDownloadManager downloadManager;
    private final HenleApi henleApi;
    private final ParseFunctionApi parseFunctionApi;
    private final PreferenceService prefService;
    private final LibraryCacheManager cacheManager;
    /**
     * One of the three purchase types both getLibraryMetadata filters accept, alongside standard
     * and onboarding.
     */
    public static final String TYPE_TRANSFER = "transfer";
    /**
     * Shared in-memory library. Collections.synchronizedList locks on the list itself, so
     * addOrReplaceInCache can hold that same lock across a whole merge; loadCache, refreshCache
     * and getSortedLibrary refill or reorder it in place.
     */
    private final List<LibraryWorkVariant> cache = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set by loadCache; until then persistCache emits nothing, so nothing is written over the
     * stored cache before it has been read.
     */
    private boolean isCacheInitialised;
    private final GsonCache gsonCache;


    public LibraryService(Context context, LibraryCacheManager cacheManager, HenleApi henleApi, ParseFunctionApi parseFunctionApi, HenleDownloadManager downloadManager, GsonCache gsonCache, PreferenceService prefService) {
        this.context = context;
        this.downloadManager = downloadManager;
        this.henleApi = henleApi;
        this.cacheManager = cacheManager;
        this.parseFunctionApi = parseFunctionApi;
        this.gsonCache = gsonCache;
        this.prefService = prefService;
        isCacheInitialised = false;
    }

    public void sync() {
        LibrarySyncIntentService.sync(context);
    }

    public Observable<Boolean> deleteCache() {
        // Memory is cleared when this method is called, before the returned deletion observable is
        // subscribed.
        cache.clear();
        return cacheManager.deleteCache();
    }

    public void download(String workVariantHk) {
        LibraryDownloadIntentService.download(context, workVariantHk);
    }

    public void download(List<String> list) {
        LibraryDownloadIntentService.download(context, list);
    }

    public void download(String hk, String part) {
        LibraryDownloadIntentService.download(context, hk, part);
    }

    public void quickSync(String workVariantHk) {
        quickSync(Collections.singletonList(workVariantHk));
    }

    public void quickSync(List<String> list) {
        LibrarySyncIntentService.quickSync(context, list);
    }

    /**
     * Hands out the live shared list, not a copy, so callers see and make in-place changes.
     */
    public synchronized List<LibraryWorkVariant> getCache() {
        return cache;
    }

    public Observable<Optional<LibraryWorkVariant>> getLibraryWorkVariantFromCache(String hkWithPart) {
        // Matches hk-with-part ignoring case and emits an empty Optional when nothing matches; the
        // list is scanned at subscription on the io thread.
        return Observable.just(cache)
                .map(libraryWorkVariants -> Stream.of(libraryWorkVariants)
                        .filter(libraryWorkVariant -> libraryWorkVariant.getHkWithPart().equalsIgnoreCase(hkWithPart))
                        .findFirst()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<Map<Long, Integer>> query(Long[] ids) {
        // The query runs when this method is called, not on subscription, because Observable.just
        // takes an already evaluated value.
        return Observable.just(downloadManager.query(ids));
    }

    public Observable<List<LibraryWorkVariant>> getLibraryMetadata(LibraryRefRequest request) {
        // Fetches entries for specific hks and keeps only standard, onboarding and transfer
        // purchase types; any failure becomes an empty list, so callers see an error the same as
        // an empty result.
        return parseFunctionApi.getLibraryMetadata(LocalisationUtils.getSupportedLanguage(), request)
                .map(libraryResponse -> Stream.of(libraryResponse.getResult())
                        .filter(
                                workVariantResponse ->
                                        "standard".equals(workVariantResponse.getPurchaseType()) ||
                                                "onboarding".equals(workVariantResponse.getPurchaseType()) ||
                                                TYPE_TRANSFER.equals(workVariantResponse.getPurchaseType()))
                        .map(LibraryWorkVariant::new)
                        .collect(Collectors.toList()))
                .onErrorReturn(throwable -> new ArrayList<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches one page of the full library with the same purchase-type filter; on any error it
     * emits an empty list paired with a null page, and the paging loop in LibrarySyncIntentService
     * then throws on that page, which its catch reports.
     */
    public Observable<Pair<List<LibraryWorkVariant>, LibraryResponse.Page>> getLibraryMetadata(LibraryRequest request) {
        // Carries the page info from the first map past the list conversion, so it can be paired
        // with the filtered list at the end.
        AtomicReference<LibraryResponse.Page> atomicReference = new AtomicReference<LibraryResponse.Page>();
        return parseFunctionApi.getFullLibrary(LocalisationUtils.getSupportedLanguage(), request)
                .map(libraryResponse -> {
                    atomicReference.set(libraryResponse.getResult().getPage());
                    return libraryResponse.getResult().getResults();
                })
                .map(libraryResponse -> Stream.of(libraryResponse)
                        .filter(
                                workVariantResponse ->
                                        "standard".equals(workVariantResponse.getPurchaseType()) ||
                                                "onboarding".equals(workVariantResponse.getPurchaseType()) ||
                                                TYPE_TRANSFER.equals(workVariantResponse.getPurchaseType()))
                        .map(LibraryWorkVariant::new)
                        .collect(Collectors.toList()))
                .map(workVariantList -> Pair.create(workVariantList, atomicReference.get()))
                .onErrorReturn(throwable -> Pair.create(new ArrayList<>(), null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<LibraryWorkVariant>> getSortedLibraryAsObservable(int sortOrder) {
        // Sorts the shared cache in place as soon as this is called, then emits that same list.
        return Observable.just(getSortedLibrary(sortOrder, cache));
    }

    // 1 = composer, 2 = instrumentation, anything else = most recent
    public List<LibraryWorkVariant> getSortedLibrary(int sortOrder, List<LibraryWorkVariant> cache) {
        // Sorts the given list in place and returns the same instance, so the caller's list
        // changes order too.
        switch (sortOrder) {
            default:
                Collections.sort(cache, LibraryWorkVariant.RECENT_COMPARATOR);
                break;
            case 1:
                Collections.sort(cache, LibraryWorkVariant.COMPOSER_COMPARATOR);
                break;
            case 2:
                Collections.sort(cache, LibraryWorkVariant.INSTRUMENTATION_COMPARATOR);
                break;
        }

        return cache;

    }

    private Observable<List<LibraryWorkVariant>> getPurchasedLibraryWorkVariants() {
        // Drops transferred entries into a new list; the shared cache is left as is.
        return Observable.just(cache)
                .map(libraryWorkVariants -> Stream.of(libraryWorkVariants)
                        .filter(libraryWorkVariant -> !libraryWorkVariant.isTransferred())
                        .collect(Collectors.toList())
                );
    }

    public Observable<List<SalesUnit>> getPurchasesAsSalesUnits(boolean includeTransferred, Buyable buyable) {
        // Picks the whole cache or only non-transferred entries as the list the price update
        // function is built with.
        return (includeTransferred ? Observable.just(cache) : getPurchasedLibraryWorkVariants())
                .flatMap(libraryWorkVariants -> {
                    if (buyable.isBundle()) {
                        HenleBundle bundle = (HenleBundle) buyable;
                        // For bundles, the owned work-variant hks grouped by part ref are
                        // serialized with Gson and encoded into the request; single work variants
                        // send only their hk.
                        Map<String, List<String>> purchasedWorkVariantHKsByPartRef = bundle.getPurchasedWorkVariantHKsByPartRef(libraryWorkVariants);
                        String partRefJSON = new Gson().toJson(purchasedWorkVariantHKsByPartRef);
                        return henleApi.salesUnitsBundle(buyable.getHk(), StringUtils.encodeJson(partRefJSON))
                                .map(new UpdateWorkVariantSalesUnitDisplayPriceFunc(libraryWorkVariants));
                    } else {
                        return henleApi.salesUnitsWorkVariant(buyable.getHk())
                                .map(new UpdateWorkVariantSalesUnitDisplayPriceFunc(libraryWorkVariants));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Optional<LibraryWorkVariant>> getFullScoreDownloaded(LibraryWorkVariant workVariant) {
        // A match needs the same hk plus the full-score and downloaded flags; only the first match
        // is returned.
        return Observable.just(cache)
                .map(libraryWorkVariants -> Stream.of(libraryWorkVariants)
                        .filter(libraryWorkVariant -> libraryWorkVariant.getHk().equals(workVariant.getHk()) && libraryWorkVariant.isFullScore() && libraryWorkVariant.isDownloaded())
                        .collect(Collectors.toList()))
                .map(libraryWorkVariants -> {
                    if (libraryWorkVariants.size() == 0) {
                        return Optional.empty();
                    }

                    return Optional.of(libraryWorkVariants.get(0));
                });
    }


    public Observable<Boolean> showTransferMessage() {
        // True only when at least one cached entry is transferred and the preference still allows
        // the message.
        return Observable.just(cache)
                .map(cache -> Stream.of(cache).filter(LibraryWorkVariant::isTransferred).collect(Collectors.toList()))
                .map(libraryWorkVariants -> libraryWorkVariants.size() > 0 && prefService.isShowTransferredMessage())
                .map(isShow -> {
                    // Clears the preference on every evaluation, true or false, so the message is
                    // offered at most once until the preference is set again.
                    prefService.transferredMessage(false);
                    return isShow;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void startDownload(String hk, String part) {
        LibraryDownloadIntentService.download(context, hk, part);
    }

    public Observable<List<LibraryWorkVariant>> updateTimestamp(LibraryWorkVariant workVariant) {
        // Stamps the current time on the entry itself, then merges and persists it.
        workVariant.setLastUsedTimestamp(System.currentTimeMillis());
        return addOrReplaceInCache(workVariant);
    }

    public Observable<LibraryWorkVariant> downloadScore(String hk, String partRef, HenleDownloadManager.DownloadCallback callback) {
        // find errors with NoSuchElementException when no cached entry matches hk and part, so
        // that case reaches onError rather than the empty branch.
        return find(hk, partRef)
                .flatMap(workVariant -> {
                    if (workVariant != null) {
                        return downloadScore(workVariant, callback);
                    } else {
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LibraryWorkVariant> downloadScore(LibraryWorkVariant workVariant, HenleDownloadManager.DownloadCallback callback) {
        // Marked downloading before the URL request, so the failure branch below can reset the
        // state by what is on disk.
        workVariant.setDownloading();

        // Any request error becomes a result-less ParseObject and is handled like a missing URL.
        return parseFunctionApi.getDownloadURLForWorkVariant(new ScoreUriRequest(workVariant.getHk(), workVariant.getVersion(), workVariant.getPart()), false)
                .onErrorReturn(throwable -> new ParseObject<>(null))
                .map(scoreUriResponse -> {
                    // Without mounted external storage the map throws NoExternalMemoryException;
                    // it reaches the subscriber's onError and nothing is written to the cache.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        if (scoreUriResponse.getResult() != null) {
                            // Queues the download from the returned score URI and stores the
                            // download manager's id on the variant.
                            workVariant.setDownloadingId(downloadManager.enqueue(scoreUriResponse.getResult().getScoreUri(), workVariant, callback));
                        } else {
                            workVariant.setProgress(0);

                            // Falls back to downloaded if a copy is still on disk, otherwise to
                            // deleted.
                            if (workVariant.isDownloading() || workVariant.isDecoding()) {
                                if (downloadManager.isDownloaded(workVariant)) {
                                    workVariant.setDownloaded();
                                } else {
                                    workVariant.setDeleted();
                                }
                            }

                            callback.onFailure(workVariant);
                            // RxJava 1 passes the null on, so the flatMap below still persists the
                            // reverted state.
                            return null;
                        }

                        // Only a successful enqueue resets the purchase type and bumps the
                        // last-used time.
                        workVariant.resetPurchaseType();
                        workVariant.setLastUsedTimestamp(System.currentTimeMillis());
                    } else {
                        throw new NoExternalMemoryException("Couldn't access external memory.");
                    }
                    return scoreUriResponse;
                })
                .flatMap(scoreUriResponseParseObject -> addOrReplaceInCache(workVariant).map(libraryWorkVariants -> workVariant))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Integer> progress(LibraryWorkVariant workVariant, ProgressCallback<LibraryWorkVariant> callBack) {
        // Counts polling ticks while the variant is downloading; it only grows.
        AtomicInteger atomicInteger = new AtomicInteger();

        // Polls the download manager every 150 ms; the callback fires only when isProgressChanged
        // reports a new value.
        return Observable.interval(150, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(some -> Observable.just(downloadManager.query(workVariant.getId()))
                        .map(progress -> {
                            if (workVariant.isProgressChanged(progress)) {
                                workVariant.setProgress(progress);
                                if (callBack != null) {
                                    callBack.onProgress(workVariant);
                                }
                            }
                            return some;
                        })
                )
                .map(aLong -> {
                    // Example: three ticks while downloading emit 1, 2, 3; the first tick after
                    // the state leaves downloading emits 0, which TAKE_UNTIL matches, and the
                    // stream completes.
                    if (aLong != null && workVariant.isDownloading()) {
                        atomicInteger.getAndIncrement();
                        return atomicInteger.get();
                    }
                    return 0;
                })
                .takeUntil(TAKE_UNTIL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LibraryWorkVariant> downloadFinished(long downloadId, String hk, String partRef) {
        // The entry is found by hk and part; with no match find errors and no state changes.
        return find(hk, partRef)
                .map(workVariant -> {
                    workVariant.resetPurchaseType();
                    // Marks the entry decoding and runs unTarGzFile synchronously on the io thread
                    // before the disk check below.
                    workVariant.decoding();
                    downloadManager.unTarGzFile(workVariant);
                    // A failed extraction removes the variant's directory; the entry then reads as
                    // not downloaded.
                    if (downloadManager.isDownloaded(workVariant)) {
                        workVariant.updateRevision();
                        workVariant.setDownloaded();
                    } else {
                        workVariant.setDeleted();
                    }

                    return workVariant;
                })
                .flatMap(workVariant -> addOrReplaceInCache(workVariant).map(list -> workVariant))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Any exception from reading or parsing the URI yields null, so callers must handle null.
     */
    public AnnotationShare getAnnotationShareFile(Uri uri) {
        try {
            return gsonCache.fromUri(uri, AnnotationShare.class);
        } catch (Exception e) {
            return null;
        }
    }

    public File getAnnotationsFile(String hk, String part) {
        return downloadManager.getAnnotationsFile(hk, part);
    }

    public LayersContainer getLayersContainer(AnnotationShare incomingShareData, String part) {
        // The annotations file is looked up with the share's hk-with-part as the hk argument; an
        // IOException yields null.
        File annotationFile = getAnnotationsFile(incomingShareData.getWorkVariantHkWithPart(), part);

        try {
            return gsonCache.fromFile(annotationFile, LayersContainer.class);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads the score metadata file for hk through GsonCache; an IOException yields null.
     */
    public ScoreMetadata getStaveMetadata(String hk) {
        try {
            File scoreMetadata = HenleDownloadManager.getScoreMetadataFile(hk, context);

            return gsonCache.fromFile(scoreMetadata, ScoreMetadata.class);
        } catch (IOException e) {
            return null;
        }
    }

    public Observable<List<LibraryWorkVariant>> findBySalesUnitRef(String salesUnitRef) {
        // Matches on the sales unit hk, not the work variant hk.
        return find(salesUnitRef).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<LibraryWorkVariant>> refreshCache(List<LibraryWorkVariant> response) {
        // An empty memory list means a first fill: each response entry gets the current time as
        // last used and a downloaded flag read from disk, then the list is sorted by recency and
        // written. Otherwise entries are merged by equals and the whole cache is emitted.
        if (cache.size() == 0) {
            return Observable.just(response)
                    .flatMapIterable(libraryWorkVariants -> libraryWorkVariants)
                    .map(libraryWorkVariant -> {
                        libraryWorkVariant.setLastUsedTimestamp(System.currentTimeMillis());
                        libraryWorkVariant.setDownloaded(downloadManager.isDownloaded(libraryWorkVariant));

                        return libraryWorkVariant;
                    })
                    .toList()
                    .map(list -> {
                        cache.addAll(list);
                        Collections.sort(cache, LibraryWorkVariant.RECENT_COMPARATOR);
                        return cache;
                    })
                    .flatMap(list -> persistCache())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return addOrReplaceInCache(response)
                    .map(libraryWorkVariantList -> cache)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public Observable<List<LibraryWorkVariant>> loadCache() {
        return cacheManager.cache()
                .map(libraryWorkVariants -> {
                    // Marks the cache as read even when the stored list is empty, which lets
                    // persistCache write.
                    isCacheInitialised = true;

                    // A non-empty stored list replaces memory; an empty one leaves memory
                    // untouched and emits a new empty list. Example: nothing stored and three
                    // entries in memory gives [] while the three stay.
                    if (libraryWorkVariants.size() > 0) {
                        cache.clear();
                        cache.addAll(libraryWorkVariants);
                        Collections.sort(cache, LibraryWorkVariant.RECENT_COMPARATOR);

                        return cache;
                    }

                    return new ArrayList<>();
                });
    }

    private Observable<List<LibraryWorkVariant>> addOrReplaceInCache(LibraryWorkVariant workVariant) {
        return addOrReplaceInCache(Collections.singletonList(workVariant));
    }

    private Observable<List<LibraryWorkVariant>> addOrReplaceInCache(List<LibraryWorkVariant> workVariants) {
        return Observable.just(cache)
                .map(libraryWorkVariants -> {
                    // Holds the synchronized list's own lock for the whole merge, and hands
                    // writeToFile a copy taken under that lock.
                    synchronized (libraryWorkVariants) {
                        return new ArrayList<>(addOrReplaceNewElements(workVariants, libraryWorkVariants));
                    }
                })
                .flatMap(cacheManager::writeToFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<LibraryWorkVariant>> persistCache() {
        if (isCacheInitialised) {
            // Writes a snapshot copy, so later changes to memory do not alter what is being
            // written.
            return cacheManager.writeToFile(new ArrayList<>(cache))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Observable.empty();
        }
    }

    public Observable<List<LibraryWorkVariant>> find(String salesUnitHk) {
        // salesUnitHk must be non-null, as it is the receiver of equals; no match gives an empty
        // list.
        return Observable.just(cache)
                .map(libraryWorkVariants -> Stream.of(libraryWorkVariants)
                        .filter(libraryWorkVariant -> salesUnitHk.equals(libraryWorkVariant.getSalesUnitHk()))
                        .collect(Collectors.toList()));
    }

    public Observable<LibraryWorkVariant> find(String hk, String partRef) {
        // first() errors with NoSuchElementException when nothing matches; of several matches only
        // the first is emitted.
        return Observable.just(cache)
                .flatMapIterable(workVariants -> workVariants)
                .filter(workVariant -> workVariant.isEquals(hk, partRef))
                .first();
    }

    /**
     * Deletes the unpacked files, clears the flag and persists it.
     */
    public Observable<List<LibraryWorkVariant>> removeDownload(LibraryWorkVariant workVariant) {
        // The files are removed when this is called, before the returned observable is subscribed.
        downloadManager.removeDownloads(Collections.singletonList(workVariant));
        workVariant.setDownloaded(false);
        return addOrReplaceInCache(workVariant);
    }

    /**
     * Removes the entry from memory by equals and writes the cache, so it stays gone after a
     * restart.
     */
    public Observable<List<LibraryWorkVariant>> removeItem(LibraryWorkVariant workVariant) {
        return Observable.just(cache)
                .map(workVariants -> {
                    // Only the first equal element goes; the write gets a copy.
                    workVariants.remove(workVariant);
                    return new ArrayList<>(workVariants);
                })
                .flatMap(cacheManager::writeToFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Merges in place: each new entry replaces the first equal old one at its index, else it is
     * appended. Example: old [A, B], new [B2, C] with B2 equal to B gives [A, B2, C]. Two equal
     * entries in newCache both pass, the second replacing the first.
     */
    private List<LibraryWorkVariant> addOrReplaceNewElements(List<LibraryWorkVariant> newCache, List<LibraryWorkVariant> oldCache) {
        for (LibraryWorkVariant newWorkVariant : newCache) {
            boolean isContained = false;
            for (LibraryWorkVariant oldWorkVariant : oldCache) {
                if (newWorkVariant.equals(oldWorkVariant)) {
                    replace(newWorkVariant, oldWorkVariant, oldCache);
                    isContained = true;
                    // the list was modified, so stop iterating it
                    break;
                }
            }
            if (!isContained) {
                oldCache.add(newWorkVariant);
            }
        }

        return oldCache;
    }

    private void replace(LibraryWorkVariant newWorkVariant, LibraryWorkVariant oldWorkVariant, List<LibraryWorkVariant> listToReplace) {
        newWorkVariant.copyOverLocalFields(oldWorkVariant);
        // indexOf and remove both find the first equal element, which is the one the caller
        // matched, so the new entry takes exactly its slot and the order is kept.
        int index = listToReplace.indexOf(oldWorkVariant);
        listToReplace.remove(oldWorkVariant);
        listToReplace.add(index, newWorkVariant);
    }

    /**
     * Used by progress to report each change of a variant's progress.
     */
    public interface ProgressCallback<T> {
        void onProgress(T req);
    }
}
