/*
 * Runs account deletion for an attached View. delete shows progress, subscribes to the user
 * service's deleteAccount and reports success, connection failure or other failure back to the
 * view. The subscription is kept so destroy can cancel a pending request. Results that arrive
 * while no view is attached are ignored.
 */
package com.telvovan.henle.account.auth.delete;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.rx.EnhancedObserver;
import com.telvovan.henle.common.services.user.UserService;

import rx.Subscription;

public class DeleteUserPresenter implements Presenter {

    private final UserService service;
    private View view;
    /**
     * Holds the most recent delete request. Each call to delete overwrites it, so destroy cancels
     * only the latest one.
     */
    private Subscription subscription;

    public DeleteUserPresenter(UserService service) {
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
        // Does nothing if delete was never called or the request has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    private boolean isViewNotAttached() {
        return view == null;
    }

    public void delete() {
        // Requires an attached view, because showProgressBar is called here without the null check
        // the callbacks use.
        view.showProgressBar();
        subscription = service.deleteAccount()
                .subscribe(new EnhancedObserver<ParseUser>() {
                    @Override
                    public void next(ParseUser o) {
                        if (isViewNotAttached()) return;
                        view.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base EnhancedObserver handling runs first, even when no view is
                        // attached.
                        super.onError(e);
                        if (isViewNotAttached()) return;
                        // A ParseException with code CONNECTION_FAILED goes to onConnectionFailed.
                        // Any other code or exception type goes to onFailure.
                        if (e instanceof ParseException && ((ParseException) e).getCode() == ParseException.CONNECTION_FAILED) {
                            view.onConnectionFailed();
                        } else {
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
