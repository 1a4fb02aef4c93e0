/*
 * Submits a new email address for the current user and reports the result to an attached View.
 * changeEmail shows progress and subscribes to the service's changeEmail. On error it separates a
 * SameEmailException from every other error, and other errors pass their message to the view's
 * onError. The subscription is kept so destroy can cancel it, and callbacks are ignored while no
 * view is attached.
 */
package com.telvovan.henle.account.auth.reset_email;

import com.parse.ParseUser;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.rx.EnhancedObserver;
import com.telvovan.henle.common.services.user.SameEmailException;
import com.telvovan.henle.common.services.user.UserService;

import rx.Subscription;

public class ChangeEmailPresenter implements Presenter {

    private final UserService service;
    private View view;
    /**
     * Only the latest request is held, because each call to changeEmail replaces it.
     */
    private Subscription subscription;

    public ChangeEmailPresenter(UserService service) {
        this.service = service;
    }

    @Override
    public void attachView(PresenterView view) {
        this.view = (View) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    private boolean isViewNotAttached() {
        return view == null;
    }

    public void changeEmail(String newEmail) {
        // Requires an attached view, because showProgressBar is called before any null check.
        view.showProgressBar();
        subscription = service.changeEmail(newEmail)
                .subscribe(new EnhancedObserver<ParseUser>() {
                    @Override
                    public void next(ParseUser o) {
                        if (isViewNotAttached()) return;
                        view.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewNotAttached()) return;
                        // A SameEmailException gets its own fixed message. Every other error,
                        // connection problems included, goes through onError with the exception's
                        // own message and the exception as cause.
                        if (e instanceof SameEmailException) view.showSameEmailError();
                        else view.onError(e.getMessage(), e);
                    }
                });
    }

    /**
     * onError is called on the view above but not declared here, so it must come from
     * PresenterView.
     */
    public interface View extends PresenterView {
        void onSuccess();
        void showProgressBar();
        void showSameEmailError();
    }
}
