/*
 * Handles log-in and log-out for the session-expiry dialog through UserService. attachView
 * captures the current user name, so performLogIn must come after attach; the typed password is
 * validated first and then sent with that name. Results arrive asynchronously, and each callback
 * drops its result if the view has been detached meanwhile. Login errors are unwrapped to a
 * ParseException where possible and mapped to specific view messages. Analytics are recorded when
 * the screen appears, when it is destroyed and on successful login.
 */
package com.telvovan.henle.splash;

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

public class SessionExpiryPresenter implements Presenter {

    private final UserService service;
    private final LibraryService libraryService;
    private View view;
    /**
     * Taken from UserService at attach, because the dialog asks only for the password.
     */
    private String userName;

    public SessionExpiryPresenter(EventBus eventBus,
                                  UserService service,
                                  LibraryService libraryService) {
        this.service = service;
        this.libraryService = libraryService;
    }

    @Override public void attachView(PresenterView view) {
        this.view = (View) view;
        userName = service.getUserName();
        Track.loginScreenAppeared();
    }

    @Override public void detachView() {
        this.view = null;
    }

    @Override public void destroy() {
        Track.loginScreenDismissed();
    }

    private void logIn(String userName, String password) {
        view.showProgressBar(true);
        service.login(userName, password).subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                // The dialog may be dismissed before the response arrives; the result is then
                // discarded.
                if (isViewNotAttached()) {
                    return;
                }
                view.showProgressBar(false);
                // Unwraps one level, since the ParseException may arrive as the cause of another
                // throwable.
                if (e.getCause() instanceof ParseException) e = e.getCause();
                // Only OBJECT_NOT_FOUND and CONNECTION_FAILED get a specific view callback. Other
                // errors go to onFailure.
                if (e instanceof ParseException) {
                    ParseException ex = (ParseException) e;
                    if (ex.getCode() == ParseException.OBJECT_NOT_FOUND) {
                        view.onInvalidLogin();
                    } else if (ex.getCode() == ParseException.CONNECTION_FAILED) {
                        view.onConnectionFailed();
                    } else {
                        view.onFailure();
                    }
                } else {
                    view.onFailure();
                }
            }

            @Override public void onNext(ParseUser parseUser) {
                if (isViewNotAttached()) {
                    return;
                }
                view.showProgressBar(false);
                // A successful login by a member of an institution whose membership has expired
                // still counts as logged in and is tracked. The view is additionally told to show
                // the expiry.
                if (service.isInstitutionMember() && service.isInstitutionMembershipExpired()) {
                    view.showMemberAccountExpired();
                }
                Track.loggedIn(parseUser.getObjectId());
            }
        }));
    }

    private boolean isViewNotAttached() {
        return view == null;
    }

    /**
     * Log the current user in.
     *
     * @param password password that was typed in
     */
    public void performLogIn(String password) {
        // An invalid password never reaches the service; the view shows the error and no progress
        // is started.
        if (!service.isValidPassword(password)) {
            view.passwordError();
        } else {
            logIn(userName, password);
        }
    }

    public void performLogout() {
        view.showProgressBar(true);
        service.logout().subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                if (isViewNotAttached()) {
                    return;
                }
                // Reports the failure before hiding the progress; on the dialog, hiding the
                // progress also makes it cancellable again.
                view.onFailure();
                view.showProgressBar(false);
            }

            @Override public void onNext(ParseUser parseUser) {
                if (isViewNotAttached()) {
                    return;
                }
                view.showProgressBar(false);
                view.onLogOutComplete();
            }
        }));
    }

    public interface View extends PresenterView {

        void showProgressBar(boolean show);

        void passwordError();

        void onFailure();

        void onConnectionFailed();

        void onInvalidLogin();

        void showMemberAccountExpired();

        void onLogOutComplete();
    }
}
