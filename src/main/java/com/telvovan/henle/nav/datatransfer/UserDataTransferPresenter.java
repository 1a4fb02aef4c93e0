/*
 * Validates an email and asks UserService to start a data transfer to it, reporting progress and
 * outcome to the attached view. Invalid input stops with emailError before any request. Otherwise
 * the progress bar is shown, and the service's SuccessMessage decides between onSuccess and
 * onFailure, each followed by hiding the bar. The view is held as an Optional, so callbacks after
 * detachView are dropped.
 */
package com.telvovan.henle.nav.datatransfer;

import com.annimon.stream.Optional;
import com.telvovan.henle.api.model.parse.SuccessMessage;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.user.UserService;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class UserDataTransferPresenter implements Presenter {

    public interface View extends PresenterView {

        void showProgressBar(boolean show);

        void onSuccess();

        void onFailure();

        void onConnectionFailed();

        void emailError();
    }

    private final UserService service;

    /**
     * Empty until attachView. Attaching null also leaves it empty.
     */
    private Optional<View> view = Optional.empty();

    public UserDataTransferPresenter(UserService service) {
        this.service = service;
    }

    @Override public void attachView(PresenterView view) {
        this.view = Optional.ofNullable((View) view);
    }

    @Override public void detachView() {
        this.view = Optional.empty();
    }

    public void transferData(String email, boolean logUserOut) {
        // The validity rule itself lives in UserService, since isValidEmail only delegates.
        if (!isValidEmail(email)) {
            view.ifPresent(View::emailError);
            return;
        }

        view.ifPresent(view -> view.showProgressBar(true));

        // logUserOut is passed through unchanged, so the service decides what the flag does.
        service.initiateUserDataTransfer(email, logUserOut)
                .subscribe(new SafeSubscriber(new Subscriber<SuccessMessage>() {
                    @Override public void onCompleted() {
                    }

                    // Any error, including a network failure, is reported as onFailure.
                    // onConnectionFailed is not called anywhere in this presenter.
                    @Override public void onError(Throwable e) {
                        view.ifPresent(view -> {
                            view.onFailure();
                            view.showProgressBar(false);
                        });
                    }

                    // onNext is the only place success can be reported. onCompleted is empty, so a
                    // stream that ends without a value leaves the progress bar showing.
                    @Override public void onNext(SuccessMessage successMessage) {
                        // A message that is not successful is reported as a failure and the
                        // progress bar is hidden.
                        if (successMessage.isSuccessful()) {
                            view.ifPresent(view -> {
                                view.onSuccess();
                                view.showProgressBar(false);
                            });
                        } else {
                            view.ifPresent(view -> {
                                view.onFailure();
                                view.showProgressBar(false);
                            });
                        }
                    }
                }));
    }

    public boolean isValidEmail(String email) {
        return service.isValidEmail(email);
    }

    /**
     * Holds no subscription or other resource, so there is nothing to release.
     */
    @Override public void destroy() {}

    public boolean isUserExpired() {
        return service.isInstitutionMembershipExpired();
    }

}
