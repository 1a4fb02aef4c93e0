package com.google.firebase.crashlytics;

import android.util.Log;

/*
 * STAND-IN (stubs/): plain replacement for Firebase Crashlytics, which is not
 * available here. Only the members the app calls; a recorded exception goes to the log.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal", throwable);
    }
}
