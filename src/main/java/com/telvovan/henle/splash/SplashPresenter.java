/*
 * Runs the startup sequence behind the splash screen and tells its View where to go next. On
 * attach it asks SplashService whether an upgrade or a new login is needed and starts a playlist
 * sync. When the launching intent carries a data Uri, it imports a shared annotation file;
 * otherwise it refreshes the credit and about caches straight away. An import whose work is not
 * yet downloaded is parked in annotationImport until a LibraryUpdateEvent reports the download,
 * and is then rerun; errors fall back to the splash timeout.
 */
package com.telvovan.henle.splash;

import android.net.Uri;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.about.sync.AboutService;
import com.telvovan.henle.api.ParseApiException;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.library.sync.LibraryErrorEvent;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.LibraryUpdateEvent;

import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class SplashPresenter extends BasePresenter<SplashPresenter.View> {
    private final LibraryService libraryService;
    private final CreditService creditService;
    private final AboutService aboutService;
    private final SplashService splashService;
    private final PlaylistService playlistService;
    /**
     * Pending import waiting for its download; null when nothing is waiting.
     */
    private AnnotationImport annotationImport;

    public SplashPresenter(EventBus eventBus, LibraryService libraryService, CreditService creditService,
                           AboutService aboutService, SplashService splashService,
                           PlaylistService playlistService) {
        super(eventBus);
        this.libraryService = libraryService;
        this.creditService = creditService;
        this.aboutService = aboutService;
        this.splashService = splashService;
        this.playlistService = playlistService;
    }

    @Override public void attachView(PresenterView view) {
        super.attachView(view);
        // Only a SplashActivity gets the startup work, since init reads its launch intent.
        if (view instanceof SplashActivity) {
            init((SplashActivity) view);
        }
    }

    private void init(SplashActivity splashActivity) {
        splashService.splash(new SplashService.SplashApiCallback() {
            @Override public void onResult(boolean requiresUpgrade, String upgradeUrl) {
                if (requiresUpgrade) {
                    // A required upgrade shows the update dialog, and this branch does not start
                    // the timeout.
                    doOnView(view -> view.showUpdateDialog(upgradeUrl));
                } else {
                    doOnView(View::startSplashTimeout);
                }
            }

            @Override public void onError(Throwable e) {
                // A failed splash check is not fatal: the splash still ends through the normal
                // timeout.
                doOnView(View::startSplashTimeout);
            }

            @Override public void onTokenExpiry() {
                doOnView(View::showTokenExpiry);
            }
        });
        // Starts the playlist sync with handlers that drop every result and error, so startup does
        // not wait on it.
        playlistService.syncPlaylists().subscribe(new SafeSubscriber<>(new Subscriber<List<Playlist>>() {
            @Override public void onCompleted() {}

            @Override public void onError(Throwable e) {}

            @Override public void onNext(List<Playlist> playlists) {}
        }));
        Uri uri = splashActivity.getIntent().getData();
        if (uri != null) {
            run(new ImportShareAnnotationFileObservable(uri), this::onAnnotationImported, this::onError);
            doOnView(View::showLoader);
        } else {
            // Without a shared file the caches are refreshed now; on the import path this waits
            // until onAnnotationImported reaches its non-download branch.
            initCaches();
        }
    }

    private void initCaches() {
        creditService.refreshCache();
        aboutService.refreshCache();
    }

    @Override public void onError(Throwable throwable) {
        super.onError(throwable);
        // Shows the error, then still lets the splash end through the timeout.
        doOnView(view -> view.onError(throwable.getMessage(), throwable));
        doOnView(View::startSplashTimeout);
    }

    private void onAnnotationImported(AnnotationImport annotationImport) {
        if (annotationImport.isNotDownloaded()) {
            this.annotationImport = annotationImport;
            // The loader stays visible during the download; the flow resumes in onDownloadFinished
            // or onDownloadError.
            libraryService.startDownload(annotationImport.getHk(), annotationImport.getPart());
        } else {
            initCaches();
            doOnView(View::hideLoader);
            // Opens the score if the import was applied, or the buy screen if the work is not
            // purchased; otherwise the splash ends through the normal timeout.
            if (annotationImport.isImported()) {
                doOnView(view -> view.goToScore(annotationImport.getHkWithPart()));
            } else if (annotationImport.isNotPurchased()) {
                doOnView(view -> view.goToBuy(annotationImport.getBuyable()));
            } else {
                doOnView(View::startSplashTimeout);
            }
        }
    }

    @Subscribe public void onDownloadFinished(LibraryUpdateEvent event) {
        // Only an event with a downloaded variant reruns a pending import, which then no longer takes
        // the download branch.
        if (annotationImport != null && event.getLibraryWorkVariant() != null
                && event.getLibraryWorkVariant().isDownloaded()) {
            AnnotationImport pendingImport = annotationImport;
            // Cleared before the rerun so that a later update event cannot start the same import
            // twice.
            annotationImport = null;
            run(new ImportShareAnnotationFileObservable(pendingImport), this::onAnnotationImported, this::onError);
        }
    }

    @Subscribe public void onDownloadError(LibraryErrorEvent event) {
        if (event.getThrowable() instanceof ParseApiException
                && ((ParseApiException) event.getThrowable()).getStatusCode() == 209) {
            // Parse status 209 is ignored here
            return;
        }
        // Any other download error hides the loader and falls back to the timeout.
        doOnView(View::hideLoader);
        doOnView(View::startSplashTimeout);
    }

    @Subscribe public void onLoginFromDialog(SessionExpiryPresenter.LoginSuccess event) {
        // Logging in or out from the session-expiry dialog both end the splash by opening the
        // navigation screen.
        doOnView(View::onSplashFinished);
    }

    @Subscribe public void onLogoutFromDialog(SessionExpiryPresenter.LogoutSuccess event) {
        doOnView(View::onSplashFinished);
    }

    /**
     * Callbacks the presenter uses to drive the splash screen; SplashActivity implements them.
     */
    public interface View extends PresenterView {
        void showLoader();

        void hideLoader();

        void startSplashTimeout();

        void showUpdateDialog(String updateUrl);

        void goToScore(String hkWithPart);

        void goToBuy(HenleWorkVariant libraryWorkVariant);

        void showTokenExpiry();

        void onSplashFinished();
    }
}
