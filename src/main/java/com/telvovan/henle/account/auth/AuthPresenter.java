/*
 * Validates credentials and runs login, sign-up and sign-up-with-transfer requests through
 * UserService, turning each outcome into a call on the attached View. attachView must come before
 * any perform call, because those methods use the view without checking it. The Rx callbacks, by
 * contrast, check for a detached view and drop the result. Login and plain sign-up report every
 * failed field, while sign-up with transfer reports only the first. Parse error codes map to
 * specific messages, and anything else becomes a general failure.
 */
package com.telvovan.henle.account.auth;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class AuthPresenter implements Presenter {

    private final UserService service;
    private final LibraryService libraryService;
    /**
     * Null before attachView and after detachView; asynchronous results test this through
     * isViewNotAttached.
     */
    private View view;

    public AuthPresenter(UserService service, LibraryService libraryService) {
        this.service = service;
        this.libraryService = libraryService;
    }

    @Override
	public void attachView(PresenterView view) {
		// The view is cast to the inner View interface, so any attached view must implement it.
		this.view = (View) view;
		this.view.showProgressBar(false);

		if (this.view.isLoginActive()) {
			Track.loginScreenAppeared();
		} else {
			Track.signUpScreenAppeared();
		}
	}

	@Override
	public void detachView() {
		this.view = null;
	}

	@Override
	public void destroy() {
		if (view.isLoginActive()) {
			Track.loginScreenDismissed();
		} else {
			Track.signUpScreenDismissed();
		}
	}

	private void logIn(String email, String password) {
		if (view != null) {
			view.showProgressBar(true);
		}

		// SafeSubscriber allows the wrapped subscriber at most one terminal event and unsubscribes
		// after it.
		service.login(email, password).subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {
			@Override
			public void onCompleted() {
				// this event is not used
			}

			@Override
			public void onError(Throwable throwable) {
				if (isViewNotAttached()) {
					return;
				}

				view.showProgressBar(false);
				// A ParseException carried as the cause is unwrapped so that its code can be read.
				// Other wrapped errors fall through to onFailure.
				if (throwable.getCause() instanceof ParseException) throwable = throwable.getCause();
				// Codes 101 and 100 show their own message. Any other error is a general failure.
				if (throwable instanceof ParseException) {
					ParseException parseException = (ParseException) throwable;
					if (parseException.getCode() == 101) {
						view.onInvalidLogin();
					} else if (parseException.getCode() == 100) {
						view.onConnectionFailed();
					} else {
						view.onFailure();
					}
				} else {
					view.onFailure();
				}
			}

			@Override
			public void onNext(ParseUser user) {
				if (isViewNotAttached()) {
					return;
				}

				view.showProgressBar(true);

				// A member whose institution membership has expired is sent to the expired flow
				// instead of a normal success.
				if (service.isInstitutionMember() && service.isInstitutionMembershipExpired()) {
					view.showMemberAccountExpired();
				} else {
					view.onSuccess();
				}

				// Tracking runs after the view has been told the outcome, and a
				// NullPointerException from it is ignored so it does not escape into the
				// subscriber.
				try {
					Track.loggedIn(user.getObjectId());
				} catch (NullPointerException ignored){}
			}
		}));
	}

	private boolean isViewNotAttached() {
		return view == null;
	}

	public void performLogIn(String email, String password) {
		Track.loginScreenPress();

		// Both checks always run, so an invalid email and an invalid password are shown together.
		// The request starts only if neither check failed.
		boolean validationError = false;
		if (!service.isValidEmail(email)) {
			validationError = true;
			view.emailError();
		}

		if (!service.isValidPassword(password)) {
			validationError = true;
			view.passwordError();
		}

		if (!validationError) {
			logIn(email, password);
		}
	}

    public void performSignUp(String email, String password) {
        boolean validationError = false;
        if (!service.isValidEmail(email)) {
            validationError = true;
            view.emailError();
        }

		if (!service.isValidPassword(password)) {
			validationError = true;
			view.passwordError();
		}

        if (!validationError) {
            signUp(email, password);
        }
    }

    public void performSignUpAndTransfer(String email, String password) {
        // Unlike performSignUp, checking stops at the first failure: if both email and password
        // are invalid, only emailError is called.
        if (!service.isValidEmail(email)) {
            view.emailError();
        } else if (!service.isValidPassword(password)) {
            view.passwordError();
        } else {
            signUpAndTransfer(email, password);
        }
    }

    /**
     * The view is used without a null check, so this is reached only from the perform methods
     * while a view is attached.
     */
    private void signUp(String email, String password) {
        view.showProgressBar(true);
        service.signUp(email, password).subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                onSignUpError(throwable);
            }

            @Override
            public void onNext(ParseUser user) {
                onSignUp(user);
            }
        }));
    }

    private void signUpAndTransfer(String email, String password) {
        view.showProgressBar(true);
        service.signUpAndTransfer(email, password).subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                onSignUpError(throwable);
            }

            @Override
            public void onNext(ParseUser user) {
                onSignUp(user);
            }
        }));
    }

	private void onSignUpError(Throwable throwable) {
		if (isViewNotAttached()) return;

		view.showProgressBar(false);
		// Only a ParseException thrown directly is inspected here. A wrapped one is not unwrapped
		// as it is in logIn, so it becomes onFailure.
		if (throwable instanceof ParseException) {
			ParseException parseException = (ParseException) throwable;
			// 202 maps to the email-taken message, 100 to connection failed, other codes to a
			// general failure.
			if (parseException.getCode() == 202) {
				view.onEmailTaken();
			} else if (parseException.getCode() == 100) {
				view.onConnectionFailed();
			} else {
				view.onFailure();
			}
		} else {
			view.onFailure();
		}
	}

	private void onSignUp(ParseUser user) {
		if (isViewNotAttached()) return;

		view.showProgressBar(false);

		// A sign-up that completes with a null user counts as a failure.
		if (user == null) {
			view.onFailure();
		} else {
			// On success the auth dialog is told first, then the confirmation dialog is opened
			// with the address the service returned.
			Track.signUpComplete();
			view.onSuccess();
			view.showConfirmationDialog(user.getEmail());
		}
	}

	/**
	 * Callbacks the presenter uses to report progress, validation errors and request outcomes.
	 */
	public interface View extends PresenterView {
		void showProgressBar(boolean show);

		void onFailure();

		void onConnectionFailed();

		void onInvalidLogin();

		void onEmailTaken();

		void emailError();

		void passwordError();

		boolean isLoginActive();

        void onSuccess();

        void showConfirmationDialog(String email);

		void showMemberAccountExpired();
	}

}
