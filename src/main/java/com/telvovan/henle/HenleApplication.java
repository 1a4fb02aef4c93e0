/*
 * Sets the app up once per process: keeps itself for the static helpers, builds the application
 * component and publishes it through ComponentsManager, injects and registers its lifecycle
 * listener, then starts Track and the user setup.
 */
package com.telvovan.henle;

import android.app.Application;

import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.common.ExternalLibraryConfig;
import com.telvovan.henle.common.ForegroundBackgroundListener;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ApplicationModule;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dagger.DaggerApplicationComponent;

import javax.inject.Inject;

/**
 * App start: the outside libraries (Parse, Fresco), the application component in
 * ComponentsManager, the foreground/background listener, analytics, then the user's settings.
 */
public class HenleApplication extends Application {

    private static HenleApplication instance;

    @Inject
    ForegroundBackgroundListener foregroundBackgroundListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the static helpers work once onCreate has started; called earlier they
        // throw NullPointerException on instance.
        instance = this;

        ExternalLibraryConfig externalLibraryConfig = new ExternalLibraryConfig(this);

        ApplicationComponent appComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        ComponentsManager.get().setAppComponent(appComponent);
        // Must come before registration, since foregroundBackgroundListener stays null until
        // inject fills it.
        appComponent.inject(this);
        registerActivityLifecycleCallbacks(foregroundBackgroundListener);

        // Needs the built component for userService, so it follows component creation.
        new Track(this, appComponent.userService());
        externalLibraryConfig.initialiseUser();
    }

    public static boolean isTablet() {
        return instance.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Dialogs open full screen where the layout is not the large one (phones).
     */
    public static boolean isFullScreenDialog() {
        return !instance.getResources().getBoolean(R.bool.large_layout);
    }
}
