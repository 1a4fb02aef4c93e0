/*
 * Drives the device-limit dialog from UserService. On attach it pushes the device list, the limit
 * and whether Continue is allowed. Logging out one device or the whole account runs as a
 * subscription, with progress shown until a result or error arrives. It also closes the dialog on
 * a LogInEvent from the event bus, and posts a ContinueEvent when the user continues.
 */
package com.telvovan.henle.store.devices;

import com.parse.ParseUser;
import com.squareup.otto.Subscribe;
import com.telvovan.henle.account.LogInEvent;
import com.telvovan.henle.api.model.parse.SuccessMessage;
import com.telvovan.henle.api.model.parse.UserSettings;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;

import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class DevicesListPresenter extends BasePresenter<DevicesListPresenter.View>
        implements DevicesAdapter.Callback {

    private final UserService service;

    public DevicesListPresenter(EventBus eventBus, UserService service) {
        super(eventBus);
        this.service = service;
    }

    @Override
    public void attachView(PresenterView presenterView) {
        super.attachView(presenterView);
        // These service calls return their values directly, so the view is filled in one pass,
        // with progress hidden last.
        doOnView(page -> {
            page.showList(service.getListOfDevices());
            page.showDeviceLimitMessage(service.getDeviceLimit());
            page.enableContinueButton(!(service.isDeviceLimitReached()));
            page.showProgress(false);
        });
    }

    /**
     * Shows progress while the request runs. On success it reloads the list and recomputes whether
     * Continue is allowed. On error it only hides progress.
     */
    public void logOutDevice(UserSettings.Device device) {
        view.ifPresent(view -> view.showProgress(true));
        service.logOutDevice(device).subscribe(new SafeSubscriber<>(new Subscriber<SuccessMessage>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.ifPresent(view -> view.showProgress(false));
            }

            @Override
            public void onNext(SuccessMessage successMessage) {
                doOnView(view -> {
                    view.showProgress(false);
                    view.showList(service.getListOfDevices());
                    view.enableContinueButton(!(service.isDeviceLimitReached()));
                });
            }
        }));
    }

    @Override
    public void onSignOut(DevicesAdapter.OnSignOut onSignOut) {
        // The device is removed from the list the service returns before the log-out request is
        // sent.
        service.getListOfDevices().remove(onSignOut.device);
        logOutDevice(onSignOut.device);
    }

    @Subscribe
    public void onLogin(LogInEvent logInEvent) {
        // Closes the dialog whenever a login event arrives, for example after signing in with
        // another account.
        doOnView(View::dismiss);
    }

    public void onContinue() {
        // The event bus is optional in the base presenter; without one, Continue posts nothing.
        eventBus.ifPresent(bus -> bus.post(new ContinueEvent()));
    }

    public void logOut() {
        // Account log-out: on success it hides progress and sends the user to login, which also
        // closes this dialog.
        view.ifPresent(view -> view.showProgress(true));
        service.logout().subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.ifPresent(view -> view.showProgress(false));
            }

            @Override
            public void onNext(ParseUser parseUser) {
                view.ifPresent(view -> {
                    view.showProgress(false);
                    view.gotoLogin();
                });
            }
        }));
    }

    public interface View extends PresenterView {
        void enableContinueButton(boolean enable);

        void showList(List<UserSettings.Device> devices);

        void showDeviceLimitMessage(int limit);

        void dismiss();

        void gotoLogin();

        void showProgress(boolean showProgress);
    }

    public static class ContinueEvent {
    }
}
