package com.telvovan.henle.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.model.parse.request.RegisterDeviceRequest;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.utils.Log;
import com.telvovan.henle.library.sync.LibraryService;

import rx.schedulers.Schedulers;

/**
 * Registered by HenleApplication for every activity. Counts the started activities: when the
 * first one starts the app comes to the foreground and this device's launch is reported to the
 * server (it lists the user's devices); when the last one stops the app goes to the background and
 * the library cache is written to disk.
 */
public class ForegroundBackgroundListener implements Application.ActivityLifecycleCallbacks {

    private final Context context;
    private final ParseFunctionApi parseApi;
    private final PreferenceService preferenceService;
    private final LibraryService libraryService;
    private int started;

    public ForegroundBackgroundListener(Context context, ParseFunctionApi parseApi, PreferenceService preferenceService, LibraryService libraryService) {
        this.context = context;
        this.parseApi = parseApi;
        this.preferenceService = preferenceService;
        this.libraryService = libraryService;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        started++;
        if (started == 1) {
            String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
            parseApi.registerDevice(new RegisterDeviceRequest(preferenceService.getDeviceId(), Build.MODEL, Build.DEVICE,
                    name == null ? Build.MODEL : name))
                    .subscribeOn(Schedulers.io())
                    .subscribe(message -> {
                    }, throwable -> Log.w("Device launch not reported: " + throwable.getMessage()));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        started--;
        if (started == 0) {
            libraryService.persistCache().subscribe(list -> {
            }, throwable -> Log.w("Library cache not written: " + throwable.getMessage()));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
