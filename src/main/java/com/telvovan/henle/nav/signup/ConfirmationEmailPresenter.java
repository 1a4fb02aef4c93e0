/*
 * Handles resending the confirmation email for the attached view. resendEmail ignores calls while
 * a request is in flight, shows the progress bar, subscribes to the user service, and turns the
 * outcome into onSuccess, onConnectionFailed or onFailure. The host attaches and detaches the
 * view, and results that arrive while no view is attached are dropped. destroy unsubscribes any
 * pending request.
 */
package com.telvovan.henle.nav.signup;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.rx.EnhancedObserver;
import com.telvovan.henle.common.services.user.UserService;

import rx.Subscription;

public class ConfirmationEmailPresenter implements Presenter {

    private final UserService service;
    /**
     * True from the start of a resend until its observer gets a result or an error; while it is
     * true, resendEmail returns at once.
     */
    private boolean isSending;
    private Subscription subscription;
    private ConfirmationEmailPresenter.View view;

    public ConfirmationEmailPresenter(UserService service) {
        this.service = service;
        isSending = false;
    }

    @Override public void attachView(PresenterView view) {
        // The cast throws ClassCastException unless the view implements this presenter's View
        // interface.
        this.view = (ConfirmationEmailPresenter.View) view;
    }

    @Override public void detachView() {
        view = null;
    }

    @Override public void destroy() {
        cancelSubscription();
    }

    public void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private boolean isViewNotAttached() {
        return view == null;
    }

    public void resendEmail() {
        // A tap while a request is pending returns immediately instead of starting a second
        // request and overwriting the subscription field.
        if (isSending) return;

        view.showProgressBar();
        isSending = true;

        subscription = service.resendConfirmationEmail()
                .subscribe(new EnhancedObserver<ParseUser>() {
                    @Override public void next(ParseUser parseUser) {
                        // The flag is cleared before the view check, so a later tap can resend
                        // even when this result arrives with no view attached.
                        isSending = false;
                        if (isViewNotAttached()) return;
                        view.onSuccess();
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        isSending = false;

                        if (isViewNotAttached()) return;

                        // Only a ParseException whose code is CONNECTION_FAILED counts as a
                        // connection problem; every other error, including other Parse error
                        // codes, goes to onFailure.
                        if (e instanceof ParseException && ((ParseException) e).getCode()
                                == ParseException.CONNECTION_FAILED) {
                            view.onConnectionFailed();
                        } else {
                            view.onFailure();
                        }
                    }
                });
    }

    public interface View extends PresenterView {

        public void showProgressBar();

        void onSuccess();

        void onFailure();

        void onConnectionFailed();
    }
}
