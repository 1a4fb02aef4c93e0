package com.telvovan.henle.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.utils.Log;
import com.telvovan.henle.library.sync.LibraryService;

/**
 * Registered by HenleApplication for every activity. Counts the started activities: when the last
 * one stops the app goes to the background, and the library cache is written to disk then.
 */
public class ForegroundBackgroundListener implements Application.ActivityLifecycleCallbacks {

    private final LibraryService libraryService;
    private int started;

    public ForegroundBackgroundListener(Context context, ParseFunctionApi parseApi, PreferenceService preferenceService, LibraryService libraryService) {
        this.libraryService = libraryService;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        started++;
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
