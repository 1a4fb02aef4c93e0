/*
 * Checks an email address through UserService and, if it is valid, subscribes to the service's
 * reset request, turning the outcome into calls on the attached View. attachView sets the view and
 * detachView clears it; the asynchronous callbacks drop their result when no view is attached. The
 * subscription is kept in a field so that destroy can cancel a running request.
 * performResetPassword is the entry point the dialog calls.
 */
package com.telvovan.henle.account.auth.reset_password;

import com.parse.ParseException;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.rx.EnhancedObserver;
import com.telvovan.henle.common.services.user.UserService;

import rx.Subscription;

public class ResetPasswordPresenter implements Presenter {

    private final UserService service;
    private Subscription subscription;
    private View view;

    public ResetPasswordPresenter(UserService service) {
        this.service = service;
    }

    @Override
    public void attachView(PresenterView presenterView) {
        // The cast requires the argument to implement this presenter's View interface; any other
        // PresenterView throws ClassCastException.
        this.view = (View) presenterView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        // Unsubscribes only a request that is still running; before any request has started the
        // field is null and nothing happens.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private boolean isViewNotAttached() {
        return view == null;
    }


    public interface View extends PresenterView {
        void onSuccess();
        void onFailure();
        void emailError();
        void showProgressBar();
        void onConnectionFailed();
        void onEmailNotFound();
    }

    public void resetPassword(String email) {
        // Calls the view without an attached check, so a view must be attached when this runs;
        // only the asynchronous callbacks check.
        view.showProgressBar();
        subscription = service.resetPassword(email).subscribe(new EnhancedObserver<Boolean>() {
            @Override
            public void next(Boolean o) {
               if(isViewNotAttached()) return;
               view.onSuccess();
            }

            @Override
            public void onError(Throwable error) {
                // Calls super.onError before the attached check, so EnhancedObserver's handling
                // runs even when no view is attached.
                super.onError(error);
                if(isViewNotAttached()) return;
                // Chooses the view callback by Parse error code: EMAIL_NOT_FOUND goes to
                // onEmailNotFound, CONNECTION_FAILED goes to onConnectionFailed, and any other
                // code or any non-Parse throwable goes to onFailure.
                if (error instanceof ParseException) {
                    ParseException parseError = ((ParseException) error);
                    if (parseError.getCode() == ParseException.EMAIL_NOT_FOUND) {
                        view.onEmailNotFound();
                    } else if (parseError.getCode() == ParseException.CONNECTION_FAILED) {
                        view.onConnectionFailed();
                    } else {
                        view.onFailure();
                    }
                } else {
                    view.onFailure();
                }
            }
        });
    }

    public boolean isValidEmail(String eMail) {
        return service.isValidEmail(eMail);
    }

    public void performResetPassword(String eMail) {
        // Validates synchronously, so an invalid address never reaches the service's reset call.
        if (!isValidEmail(eMail)) {
            view.emailError();
        } else {
            resetPassword(eMail);
        }
    }

}
