/*
 * Runs the sign-up screen. It checks the email and then the password through the user service,
 * shows progress, and subscribes to a sign-up observable, sending the result or error to the
 * attached view. Both sign-up paths report through onSignUp and onSignUpError. These refresh the
 * library cache and skip view callbacks once the view is detached. Only the plain sign-up's
 * subscription is kept, so only that one is unsubscribed by destroy. The perform methods call the
 * view right away, so attachView must come before them.
 */
package com.telvovan.henle.nav.signup;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.rx.EnhancedObserver;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;

import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;
import rx.observers.SafeSubscriber;

public class SignUpPresenter implements Presenter {

	private final UserService service;
	/**
	 * Holds the subscription of the latest plain sign-up and is overwritten on each signUp call.
	 */
	private Subscription subscription;
	private View view;
	private final LibraryService libraryService;

	public SignUpPresenter(UserService service, LibraryService libraryService) {
		this.service = service;
		this.libraryService = libraryService;
	}

	@Override
	public void attachView(PresenterView view) {
		// The cast requires the attached view to implement SignUpPresenter.View; any other
		// PresenterView throws ClassCastException here.
		this.view = (View) view;
		Track.signUpScreenAppeared();
	}

	@Override
	public void detachView() {
		// Clearing the reference lets sign-up callbacks that arrive later see the detachment
		// through isViewNotAttached and skip view calls.
		view = null;
	}

	@Override
	public void destroy() {
		Track.signUpScreenDismissed();
		cancelSubscription();
	}

	public void cancelSubscription() {
		// Skips the call when no plain sign-up has started yet or its subscription has already
		// ended.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	private void signUp(String email, String password) {
		// Dereferences view without a null check, so this must only run while a view is attached,
		// as it does when called from performSignUp.
		view.showProgressBar();
		subscription = service.signUp(email, password)
				.subscribe(new EnhancedObserver<ParseUser>() {
					@Override
					public void next(ParseUser parseUser) {
						onSignUp(parseUser);
					}

					@Override
					public void onError(Throwable e) {
						// Runs the base observer's error handling first, then maps the error to a
						// view callback.
						super.onError(e);
						onSignUpError(e);
					}
				});
	}

	private void onSignUpError(Throwable e) {
		// If the view detached while the request was running, the error is dropped with no
		// callback.
		if(isViewNotAttached()) return;
		// The ParseException codes USERNAME_TAKEN and CONNECTION_FAILED get their own callbacks.
		// Any other Throwable shows the generic failure.
		if (e instanceof ParseException) {
			ParseException parseException = (ParseException) e;
			if (parseException.getCode() == ParseException.USERNAME_TAKEN) {
				view.onEmailTaken();
			} else if (parseException.getCode() == ParseException.CONNECTION_FAILED) {
				view.onConnectionFailed();
			} else {
				view.onFailure();
			}
		} else {
			view.onFailure();
		}
	}

	private void onSignUp(ParseUser parseUser) {
		// The cache refresh runs before the attachment check, so it happens even if the screen has
		// already gone away.
		libraryService.refreshCache();
		if(isViewNotAttached()) return;
		// A null user still counts as a failed sign-up and shows the generic failure.
		if (parseUser == null) {
			view.onFailure();
		} else {
			Track.signUpComplete();
			view.onSuccess(parseUser.getEmail());
		}
	}

	private void signUpAndTransfer(String email, String password) {
		view.showProgressBar();
		service.signUpAndTransfer(email, password)
				.subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						onSignUpError(e);
					}

					@Override
					public void onNext(ParseUser user) {
						onSignUp(user);
					}
				}));
	}

	public boolean isLanguageChinese() {
		// Compares only the language code. For example, a default locale of zh_TW also returns
		// true, because SIMPLIFIED_CHINESE has the language "zh".
		return Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage());
	}

	private boolean isViewNotAttached() {
		return view == null;
	}

	/**
	 * The email is checked first and the password second, so only one error appears per call. An
	 * invalid email with a valid password shows only emailError, and no request is made.
	 */
	public void performSignUp(String email, String password) {
		if (!service.isValidEmail(email)) {
			view.emailError();
		} else if (!service.isValidPassword(password)) {
			view.passwordError();
		} else {
			signUp(email, password);
		}
	}

	/**
	 * Applies the same validation as performSignUp before starting the sign-up-and-transfer
	 * request.
	 */
	public void performSignUpAndTransfer(String email, String password) {
		if (!service.isValidEmail(email)) {
			view.emailError();
		} else if (!service.isValidPassword(password)) {
			view.passwordError();
		} else {
			signUpAndTransfer(email, password);
		}
	}

	/**
	 * Callbacks the presenter uses to show validation errors, progress, and sign-up outcomes.
	 * onSuccess receives the new user's email.
	 */
	public interface View extends PresenterView {
		void emailError();

		void passwordError();

		void onConnectionFailed();

		void onEmailTaken();

		void onFailure();

		void onSuccess(String email);

		void showProgressBar();
	}
}
