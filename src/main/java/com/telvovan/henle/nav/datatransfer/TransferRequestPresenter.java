/*
 * Presenter for the transfer confirmation: it asks UserService to accept or reject a pending
 * transfer, records the outcome through PreferenceService, and reports to the attached view. The
 * view is held as an Optional, so results that arrive after detachView, or before attachView, are
 * dropped silently. Each request is subscribed without keeping the subscription, and destroy does
 * nothing.
 */
package com.telvovan.henle.nav.datatransfer;

import com.annimon.stream.Optional;
import com.parse.ParseUser;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class TransferRequestPresenter implements Presenter {

    public interface View extends PresenterView {

        void onSuccess();

        void onRejectTransfer();
    }

    private final UserService service;
    private final LibraryService libraryService;
    private final PreferenceService preferenceService;

    /**
     * Empty until attachView. Because ofNullable is used, attaching null also leaves it empty.
     */
    private Optional<View> view = Optional.empty();

    public TransferRequestPresenter(UserService service, LibraryService libraryService, PreferenceService preferenceService) {
        this.service = service;
        this.libraryService = libraryService;
        this.preferenceService = preferenceService;
    }

    @Override public void attachView(PresenterView view) {
        // The cast throws ClassCastException if the passed view does not implement this
        // presenter's View.
        this.view = Optional.ofNullable((View) view);
    }

    @Override public void detachView() {
        this.view = Optional.empty();
    }

    /**
     * Each emitted value stores true as the transferred flag and then reports success. onCompleted
     * does nothing, so a stream that completes without a value produces no view callback.
     */
    public void acceptTransfer() {
        service.acceptTransfer()
                .subscribe(new SafeSubscriber(new Subscriber<Object>() {
            @Override public void onCompleted() {}

            // The view receives both the throwable's message and the throwable itself.
            @Override public void onError(Throwable e) {
                view.ifPresent(view -> view.onError(e.getMessage(), e));
            }

            @Override public void onNext(Object needsSyncObject) {
                preferenceService.transferredMessage(true);
                view.ifPresent(View::onSuccess);
            }
        }));
    }

    /**
     * Mirrors acceptTransfer, but stores false as the transferred flag and calls onRejectTransfer.
     */
    public void rejectTransfer() {
        service.rejectTransfer()
                .subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {
                    @Override public void onCompleted() {}

                    @Override public void onError(Throwable e) {
                        view.ifPresent(view -> view.onError(e.getMessage(), e));
                    }

                    @Override public void onNext(ParseUser returnsUser) {
                        preferenceService.transferredMessage(false);
                        view.ifPresent(View::onRejectTransfer);
                    }
                }));
    }

    @Override public void destroy() {}

    /**
     * Backs the fragment's isCancelable check.
     */
    public boolean isUserExpired() {
        return service.isInstitutionMembershipExpired();
    }

}
