/*
 * Runs a request to resend the confirmation email and reports the result to a View. resendEmail
 * shows progress, subscribes to the user service's resend call and sends the outcome to the
 * attached View as success, connection failure or other failure. The view is held from attachView
 * until detachView, and results that arrive while no view is attached are dropped.
 */
package com.telvovan.henle.account.auth;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.user.UserService;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class ConfirmationEmailPresenter implements Presenter {

    private final UserService service;
    private View view;
    /**
     * Set when a request starts and cleared in onNext or onError. It is cleared even when no view
     * is attached, so a later resend can still start.
     */
    private boolean isSending;

    public ConfirmationEmailPresenter(UserService service) {
        this.service = service;
        isSending = false;
    }

    @Override
    public void attachView(PresenterView view) {
        // The cast means the passed view must implement this class's View interface, or a
        // ClassCastException is thrown.
        this.view = (View) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
    }

    private boolean isViewNotAttached() {
        return view == null;
    }

    public void resendEmail() {
        // Taps while a request is pending are ignored. A view must already be attached, because
        // showProgressBar is called here without the null check used in the callbacks.
        if (isSending) return;
        view.showProgressBar();
        isSending = true;
        // SafeSubscriber enforces the Rx contract around these callbacks, so a terminal event is
        // delivered at most once.
        service.resendConfirmationEmail().subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {
            @Override
            public void onCompleted() {

            }

            @Override
            @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
            public void onError(Throwable e) {
                isSending = false;
                if (isViewNotAttached()) return;
                // Only a ParseException whose code is CONNECTION_FAILED goes to
                // onConnectionFailed. Every other ParseException code and every other exception
                // type goes to onFailure.
                if (e instanceof ParseException && (((ParseException) e).getCode() == ParseException.CONNECTION_FAILED)) {
                    view.onConnectionFailed();
                } else {
                    view.onFailure();
                }
            }

            @Override
            public void onNext(ParseUser parseUser) {
                isSending = false;
                if (isViewNotAttached()) return;
                view.onSuccess();
            }
        }));
    }

    public interface View extends PresenterView {
        void onSuccess();
        void onFailure();
        void onConnectionFailed();
        void showProgressBar();
    }
}
