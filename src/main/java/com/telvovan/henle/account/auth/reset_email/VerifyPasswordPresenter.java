/*
 * Checks the current user's password through the user service and reports the outcome to an
 * attached View. verifyPassword shows progress and subscribes. Success goes to onSuccess, and
 * errors are split into connection failures and all other failures by looking at the error's cause
 * rather than the error itself. The subscription is kept so destroy can cancel a pending check,
 * and callbacks that arrive while no view is attached are dropped.
 */
package com.telvovan.henle.account.auth.reset_email;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.rx.EnhancedObserver;
import com.telvovan.henle.common.services.user.UserService;

import rx.Subscription;

public class VerifyPasswordPresenter implements Presenter {

    private final UserService service;
    private View view;
    /**
     * Holds only the latest check, because each call to verifyPassword replaces it.
     */
    private Subscription subscription;

    public VerifyPasswordPresenter(UserService service) {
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
        // Does nothing if verifyPassword was never called or the check has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    private boolean isViewNotAttached() {
        return view == null;
    }

    public void verifyPassword(String password) {
        // Requires an attached view, because showProgressBar is called here without the null check
        // the callbacks use.
        view.showProgressBar();
        subscription = service.verifyPassword(password)
                .subscribe(new EnhancedObserver<ParseUser>() {
                    @Override
                    public void next(ParseUser o) {
                        if (isViewNotAttached()) return;
                        view.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs before the view check, so it still
                        // happens after the dialog has gone.
                        super.onError(e);
                        if (isViewNotAttached()) return;
                        // Connection failures go to onConnectionFailed, every other error to
                        // onFailure. verifyPassword hands the ParseException on as the cause.
                        if (e.getCause() instanceof ParseException
                                && ((ParseException) e.getCause()).getCode() == ParseException.CONNECTION_FAILED) {
                            view.onConnectionFailed();
                        } else {
                            // This includes a ParseException with any other code, and errors with
                            // no cause at all.
                            view.onFailure();
                        }
                    }
                });
    }

    public interface View extends PresenterView {
        void onSuccess();
        void onFailure();
        void onConnectionFailed();
        void showProgressBar();
    }

}
