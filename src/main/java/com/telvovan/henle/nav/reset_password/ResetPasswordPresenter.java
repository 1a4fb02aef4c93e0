/*
 * Validates an email and requests a password reset through UserService, sending the outcome to an
 * attached View. performResetPassword is the entry point; resetPassword shows progress, subscribes
 * and keeps the Subscription so destroy can cancel a request still running. Callbacks check for a
 * view first and leave it alone once detachView has run.
 */
package com.telvovan.henle.nav.reset_password;

import com.parse.ParseException;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.rx.EnhancedObserver;
import com.telvovan.henle.common.services.user.UserService;

import rx.Subscription;

public class ResetPasswordPresenter implements Presenter {
    private final UserService service;
    private View view;
    /**
     * Holds the latest reset request; destroy unsubscribes it only while it is still active.
     */
    private Subscription subscription;

    public ResetPasswordPresenter(final UserService service) {
        this.service = service;
    }

    @Override
    public void attachView(final PresenterView view) {
        this.view = (View) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private boolean isViewNotAttached() {
        return view == null;
    }

    public void resetPassword(final String email) {
        view.showProgressBar();

        subscription = service.resetPassword(email)
                .subscribe(new EnhancedObserver<Boolean>() {
                    @Override
                    public void next(final Boolean success) {
                        if(isViewNotAttached()) {
                            return;
                        }

                        view.onSuccess();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Runs before the attachment check, so EnhancedObserver's own error
                        // handling happens even when no view is attached.
                        super.onError(e);

                        if(isViewNotAttached()) {
                            return;
                        }

	                    // Codes 205 and 100 get their own view calls; any other ParseException
	                    // code leads to onFailure.
	                    if(e instanceof ParseException) {
		                    final ParseException parseException = (ParseException) e;

		                    if(parseException.getCode() == 205) {
							    view.onEmailNotFound();
		                    } else if(parseException.getCode() == 100) {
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

    public boolean isValidEmail(final String email) {
        return service.isValidEmail(email);
    }

    public void performResetPassword(final String email) {
        // An invalid email yields emailError without showing progress or contacting the service.
        if(!isValidEmail(email)) {
            view.emailError();
        } else {
            resetPassword(email);
        }
    }

    /**
     * Implemented by ResetPasswordFragment, where the failure callbacks turn cancelling back on
     * after showProgressBar turned it off.
     */
    public interface View extends PresenterView {
        void emailError();

        void showProgressBar();

        void onConnectionFailed();

        void onFailure();

        void onSuccess();

	    void onEmailNotFound();
    }
}
