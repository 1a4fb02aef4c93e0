package com.telvovan.henle.common;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.parse.Parse;
import com.parse.ParseUser;
import com.telvovan.henle.R;
import com.telvovan.henle.api.ParseApiClient;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.common.utils.Log;

import javax.inject.Inject;

/**
 * Start-up of the outside libraries, from HenleApplication: Parse (server from the
 * server_address setting, local datastore for the pinned user, an automatic anonymous user) and
 * Fresco; then, once the application component exists, the current user's settings.
 */
public class ExternalLibraryConfig {

    @Inject
    UserService userService;
    @Inject
    EventBus eventBus;

    public ExternalLibraryConfig(Application application) {
        Parse.initialize(new Parse.Configuration.Builder(application)
                .applicationId(ParseApiClient.APP_ID)
                .server(application.getString(R.string.server_address) + "/parse/")
                .enableLocalDataStore()
                .build());
        ParseUser.enableAutomaticUser();
        Fresco.initialize(application);
    }

    /**
     * Loads the user's settings (devices, institution, printing) and the credit balance, and
     * starts the library sync.
     */
    public void initialiseUser() {
        ComponentsManager.get().getAppComponent().inject(this);
        userService.initialise().subscribe(pair -> {
        }, throwable -> Log.w("User settings not loaded: " + throwable.getMessage()));
    }
}
