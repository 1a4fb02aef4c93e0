/*
 * Sends the splash request with the app version, the platform name and the Android SDK level
 * through UserService, and turns its outcome into a SplashApiCallback call. A result becomes
 * onResult with the update flag and store URL. A ParseApiException with status 209 becomes
 * onTokenExpiry, and any other error becomes onError; completion is ignored.
 */
package com.telvovan.henle.splash;

import android.os.Build;

import com.telvovan.henle.api.ParseApiException;
import com.telvovan.henle.api.model.parse.ParseObject;
import com.telvovan.henle.api.model.parse.Splash;
import com.telvovan.henle.api.model.parse.request.SplashRequest;
import com.telvovan.henle.common.services.user.UserService;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class SplashService {

    private final UserService userService;

    public SplashService(UserService userService) {
        this.userService = userService;
    }

    public void splash(SplashApiCallback callback) {
        userService.splash(SplashRequest.get()
                .setAppVersion("1.9.1")
                .setPlatform("Android")
                .setOsVersion(String.valueOf(Build.VERSION.SDK_INT)))
                .subscribe(new SafeSubscriber<>(new Subscriber<ParseObject<Splash>>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        if (e instanceof ParseApiException && ((ParseApiException) e).getStatusCode() == 209) {
                            callback.onTokenExpiry();
                        } else {
                            callback.onError(e);
                        }
                    }

                    @Override public void onNext(ParseObject<Splash> splashParseObject) {
                        callback.onResult(splashParseObject.getResult().isRequiresUpdate(), splashParseObject.getResult().getStoreUrl());
                    }
                }));
    }

    /**
     * Receives the splash outcome. MainPresenter uses it to show the update dialog, start the
     * splash timeout or report token expiry.
     */
    public interface SplashApiCallback {
        void onResult(boolean requiresUpdate, String storeUrl);

        void onError(Throwable e);

        void onTokenExpiry();
    }
}
