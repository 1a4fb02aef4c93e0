/*
 * Drives the splash screen. When attached to a MainActivity it asks SplashService whether an app
 * update is needed and starts a background playlist sync. It then either imports an annotation
 * file from the launching intent's data URI or refreshes the credit and about caches. Each outcome
 * becomes a view call through doOnView: an update dialog, navigation to a score or a purchase, or
 * usually startSplashTimeout. An import whose work is not yet on the device is parked in
 * annotationImport while LibraryService downloads it, and the library-update event handler resumes
 * it. onSplashFinished chooses between the intro and the main navigation.
 */
package com.telvovan.henle.splash;

import android.net.Uri;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.about.sync.AboutService;
import com.telvovan.henle.account.LogInEvent;
import com.telvovan.henle.account.LogOutEvent;
import com.telvovan.henle.api.ParseApiException;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.library.sync.LibraryErrorEvent;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.LibraryUpdateEvent;

import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class MainPresenter extends BasePresenter<MainPresenter.View> {

    private final LibraryService libraryService;
    private final CreditService creditService;
    private final AboutService aboutService;
    private final SplashService splashService;
    private final PlaylistService playlistService;
    private final PreferenceService preferenceService;

    /**
     * Import waiting for its download. It is set only when onAnnotationImported starts a download,
     * and cleared when a LibraryUpdateEvent carrying a downloaded variant resumes it.
     */
    private AnnotationImport annotationImport;

    public MainPresenter(EventBus eventBus, LibraryService libraryService, CreditService creditService,
                         AboutService aboutService, SplashService splashService, PlaylistService playlistService,
                         PreferenceService preferenceService) {
        super(eventBus);
        this.libraryService = libraryService;
        this.creditService = creditService;
        this.aboutService = aboutService;
        this.splashService = splashService;
        this.playlistService = playlistService;
        this.preferenceService = preferenceService;
    }

    @Override
    public void attachView(PresenterView view) {
        super.attachView(view);
        // Only a MainActivity provides the intent that init reads, so other views attach without
        // starting any splash work.
        if (view instanceof MainActivity) {
            init((MainActivity) view);
        }
    }

    private void init(MainActivity view) {
        // A required update shows the dialog with the store URL. No update and any error other
        // than token expiry both proceed to the splash timeout, so a failed check does not hold up
        // the splash.
        splashService.splash(new SplashService.SplashApiCallback() {
            @Override
            public void onResult(boolean requiresUpdate, String url) {
                if (requiresUpdate) {
                    doOnView(view -> view.showUpdateDialog(url));
                } else {
                    doOnView(View::startSplashTimeout);
                }
            }

            @Override
            public void onError(Throwable e) {
                doOnView(View::startSplashTimeout);
            }

            @Override
            public void onTokenExpiry() {
                doOnView(View::showTokenExpiry);
            }
        });

        // Every callback is empty: the sync runs only for its effect inside PlaylistService, and
        // its result and errors are not used here.
        playlistService.syncPlaylists().subscribe(new SafeSubscriber<>(new Subscriber<List<Playlist>>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
            }

            @Override public void onNext(List<Playlist> playlists) {
            }
        }));

        // A data URI means the activity was opened with a shared annotation file. On this path the
        // caches are refreshed in onAnnotationImported instead, after the import settles.
        Uri intentUri = view.getIntent().getData();
        if (intentUri != null) {
            run(new ImportShareAnnotationFileObservable(intentUri), this::onAnnotationImported, this::onError);
            doOnView(View::showLoader);
        } else {
            initCaches();
        }
    }

    private void initCaches() {
        creditService.refreshCache();
        aboutService.refreshCache();
    }

    @Override
    public void onError(Throwable e) {
        // Reports the message to the view and still starts the splash timeout, so a failed import
        // lets the splash continue.
        super.onError(e);
        doOnView(view -> view.onError(e.getMessage(), e));
        doOnView(View::startSplashTimeout);
    }

    /**
     * Cases are checked in order: not downloaded, then imported, then not purchased, then the
     * timeout. Example: a shared file for a part not on the device calls startDownload(hk, part)
     * with the loader still showing. A later downloaded LibraryUpdateEvent re-runs the import,
     * which now reports isImported and goes to goToScore(hkWithPart).
     */
    private void onAnnotationImported(AnnotationImport annotationImport) {
        if (annotationImport.isNotDownloaded()) {
            this.annotationImport = annotationImport;
            libraryService.startDownload(annotationImport.getHk(), annotationImport.getPart());
        } else {
            initCaches();
            doOnView(View::hideLoader);
            if (annotationImport.isImported()) {
                doOnView(view -> view.goToScore(annotationImport.getHkWithPart()));
            } else if (annotationImport.isNotPurchased()) {
                doOnView(view -> view.goToBuy(annotationImport.getBuyable()));
            } else {
                doOnView(View::startSplashTimeout);
            }
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onDownloadFinished(LibraryUpdateEvent event) {
        // Only an event carrying a downloaded variant re-runs a pending import, once; every other
        // library update is ignored.
        if (annotationImport != null && event.getLibraryWorkVariant() != null
                && event.getLibraryWorkVariant().isDownloaded()) {
            // The field is cleared before re-running, so another update event during the new run
            // cannot start a second import. If the work is still not downloaded,
            // onAnnotationImported parks it again.
            AnnotationImport pendingImport = annotationImport;
            annotationImport = null;
            run(new ImportShareAnnotationFileObservable(pendingImport), this::onAnnotationImported, this::onError);
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onDownloadError(LibraryErrorEvent event) {
        // In this case the loader stays visible and no timeout is started.
        if (event.getThrowable() instanceof ParseApiException && ((ParseApiException) event.getThrowable()).getStatusCode() == 209) {
            // ignore api session errors
            return;
        }
        // Any other download error hides the loader and moves on. annotationImport is not cleared,
        // so a later downloaded-variant event can still resume the import.
        doOnView(View::hideLoader);
        doOnView(View::startSplashTimeout);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onLoginFromDialog(LogInEvent event) {
        // Logging in or out from the session-expiry dialog ends the splash.
        doOnView(View::onSplashFinished);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onLogoutFromDialog(LogOutEvent event) {
        doOnView(View::onSplashFinished);
    }

    public void onSplashFinished() {
        // The intro is opened only while it has not been seen. preferenceService.intro() records
        // it, so the next call opens the main navigation.
        if (preferenceService.isIntroSeen()) {
            doOnView(View::openNavActivity);
        } else {
            doOnView(View::openIntro);
            preferenceService.intro();
        }
    }

    public interface View extends PresenterView {

        void showLoader();

        void hideLoader();

        void goToScore(String hkWithPart);

        void goToBuy(HenleWorkVariant buyable);

        void onSplashFinished();

        void openNavActivity();

        void openIntro();

        void startSplashTimeout();

        void showTokenExpiry();

        void showUpdateDialog(String url);
    }
}
