/*
 * Handles sign-out and the expiry check for the dialog by delegating to UserService. The view is
 * kept as an Optional: attachView wraps the passed view, detachView empties it, and each view call
 * in doLogout goes through ifPresent, so results that arrive after detachment are ignored. The
 * logout subscription is not stored, and destroy does nothing.
 */
package com.telvovan.henle.accountexpiry;

import com.annimon.stream.Optional;
import com.parse.ParseUser;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.user.UserService;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class AccountExpiredPresenter implements Presenter {

    private final UserService service;
    private Optional<View> view;

    public AccountExpiredPresenter(UserService service) {
        this.service = service;
    }

    @Override
    public void attachView(PresenterView presenterView) {
        // ofNullable turns a null argument into an empty Optional rather than throwing.
        this.view = Optional.ofNullable((View) presenterView);
    }

    @Override
    public void detachView() {
        this.view = Optional.empty();
    }

    @Override
    public void destroy() {
    }

    public void doLogout() {
        view.ifPresent(view -> view.showProgress(true));

        // SafeSubscriber delivers at most one terminal event and sends an exception thrown from
        // onNext to onError.
        service.logout().subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
                // On failure only the progress indicator is hidden; the dialog stays open so the
                // user can retry or choose a transfer.
                view.ifPresent(view -> view.showProgress(false));
            }

            @Override
            public void onNext(ParseUser parseUser) {
                view.ifPresent(view -> {
                    // Hides progress before onLogOut dismisses the dialog.
                    view.showProgress(false);
                    view.onLogOut();
                });
            }
        }));
    }

    public boolean isUserExpired() {
        return service.isInstitutionMembershipExpired();
    }


    public interface View extends PresenterView {
        void showProgress(boolean show);
        void onLogOut();
    }

}
