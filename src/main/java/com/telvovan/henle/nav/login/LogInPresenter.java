/*
 * Drives a log-in screen: performLogIn validates the email and then the password through
 * UserService, and only when both pass does logIn show progress and subscribe to the login
 * request. The outcome goes to the View that attachView stores and detachView clears; both result
 * callbacks check for a detached view before touching it, so results that arrive after the screen
 * is gone reach no view. Screen appearance, dismissal, the log-in press and each successful log-in
 * are reported through Track.
 */
package com.telvovan.henle.nav.login;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class LogInPresenter implements Presenter {
	private final UserService service;
	private final LibraryService libraryService;
	private final EventBus eventBus;
    private View view;

	public LogInPresenter(final UserService service, final LibraryService libraryService, final EventBus eventBus) {
		this.service = service;
        this.libraryService = libraryService;
		this.eventBus = eventBus;
	}

    @Override
    public void attachView(final PresenterView view) {
        // The cast throws ClassCastException if the given view does not implement
        // LogInPresenter.View.
        this.view = (View) view;

	    Track.loginScreenAppeared();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void destroy() {
        cancelSubscription();

	    Track.loginScreenDismissed();
    }

    public void cancelSubscription() {
    }

    private void logIn(final String email, final String password) {
        view.showProgressBar();

        service.login(email, password)
                .subscribe(new SafeSubscriber<ParseUser>(new Subscriber<ParseUser>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        if(isViewNotAttached()) {
                            return;
                        }

	                    // ParseException codes 101 and 100 get their own view calls; any other
	                    // code is reported as a general failure.
	                    if(e instanceof ParseException) {
		                    final ParseException parseException = (ParseException) e;

		                    // Trace for code 101: onInvalidLogin runs here, the next check fails
		                    // because the code is not 100, and the else-if is skipped because the
		                    // code is 101, so exactly one view call is made.
		                    if(parseException.getCode() == 101) {
							    view.onInvalidLogin();
		                    }

		                    if(parseException.getCode() == 100) {
							    view.onConnectionFailed();
		                    } else if(parseException.getCode() != 101) {
							    view.onFailure();
		                    }
	                    } else {
						    view.onFailure();
	                    }
                    }

                    @Override
                    public void onNext(final ParseUser user) {
                        // Runs before the attachment check, so the library cache is reset after
                        // any successful log-in even when no view is attached.
                        libraryService.deleteAndRefreshCache();

	                    // When detached, this return also skips Track.loggedIn below.
	                    if(isViewNotAttached()) {
		                    return;
	                    }

	                    // An institution member whose membership has expired gets the
	                    // expired-account message; every other user reaches onSuccess.
	                    if (service.isInstitutionMember() && service.isInstitutionMembershipExpired()) {
		                    view.showMemberAccountExpired();
	                    } else {
		                    view.onSuccess();
	                    }

	                    Track.loggedIn(user.getObjectId());
                    }
                }));
    }

    private boolean isViewNotAttached() {
        return view == null;
    }

    public void performLogIn(final String email, final String password) {
        Track.loginScreenPress();

        // The email is checked first: an invalid email yields only emailError, and the password is
        // checked only once the email passes.
        if(!service.isValidEmail(email)) {
            view.emailError();
        } else if (!service.isValidPassword(password)) {
            view.passwordError();
        } else {
            logIn(email, password);
        }
    }

    public interface View extends PresenterView {
        void emailError();

        void passwordError();

        void showProgressBar();

        void onConnectionFailed();

        void onFailure();

        void onInvalidLogin();

        void onSuccess();

        void showMemberAccountExpired();
    }
}
