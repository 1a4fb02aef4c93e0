/*
 * Supplies the nav feature's presenters and services to NavComponent and offers static entry
 * points that obtain that component on demand. getComponent first looks for a component stored
 * under NavComponent.KEY; if there is none, it builds one from the application component and a
 * fresh NavModule and stores it, so callers such as inject(NavActivity) need no setup. Each
 * @Provides method is NavScope-scoped and mostly wraps a constructor. StoreService and
 * OnboardingService are also built here and then fed into StorePresenter and OnboardingPresenter,
 * while UserService, EventBus and Context come from outside this module.
 */
package com.telvovan.henle.nav.dagger;

import android.content.Context;

import com.telvovan.henle.account.AccountPresenter;
import com.telvovan.henle.account.auth.AuthPresenter;
import com.telvovan.henle.account.auth.ConfirmationEmailPresenter;
import com.telvovan.henle.account.auth.delete.DeleteUserPresenter;
import com.telvovan.henle.account.auth.reset_email.ChangeEmailPresenter;
import com.telvovan.henle.account.auth.reset_email.VerifyPasswordPresenter;
import com.telvovan.henle.account.auth.reset_password.ResetPasswordPresenter;
import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dagger.Config;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.common.utils.NetworkUtils;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.NavPresenter;
import com.telvovan.henle.nav.datatransfer.TransferRequestPresenter;
import com.telvovan.henle.nav.datatransfer.UserDataTransferPresenter;
import com.telvovan.henle.playlist.PlaylistPresenter;
import com.telvovan.henle.playlist.add.AddItemToPlaylistPresenter;
import com.telvovan.henle.playlist.items.PlaylistItemPresenter;
import com.telvovan.henle.store.StorePresenter;
import com.telvovan.henle.store.StoreService;
import com.telvovan.henle.store.devices.DevicesListPresenter;
import com.telvovan.henle.store.onboarding.OnboardingPresenter;
import com.telvovan.henle.store.onboarding.OnboardingService;

import dagger.Provides;

@dagger.Module
public class NavModule {


    /**
     * Static, so an activity can inject itself without holding a component. The component is
     * looked up or built first, and members injection runs after that.
     */
    public static void inject(NavActivity target) {
        getComponent().inject(target);
    }

    /**
     * Returns the component that ComponentsManager reports under KEY, or else builds and registers
     * a new one. The same key is both checked and written, so a later call can pick up the
     * component this call created.
     */
    public static NavComponent getComponent() {
        if (ComponentsManager.get().containsComponent(NavComponent.KEY)) {
            // The cast holds only while whatever is stored under KEY is a NavComponent; any other
            // component type stored under that string fails here with a ClassCastException.
            return (NavComponent) ComponentsManager.get().getBaseComponent(NavComponent.KEY);
        } else {
            ApplicationComponent appComponent = ComponentsManager.get().getAppComponent();
            NavModule module = new NavModule();
            // The builder requires the application component as the declared dependency, and
            // Dagger's build throws IllegalStateException if a required dependency is left unset.
            NavComponent component = DaggerNavComponent.builder()
                    .applicationComponent(appComponent)
                    .navModule(module)
                    .build();
            ComponentsManager.get().putBaseComponent(NavComponent.KEY, component);
            return component;
        }
    }

    @NavScope
    @Provides
    public NavPresenter provideNavPresenter(PreferenceService preferenceService, UserService userService, LibraryService libraryService, EventBus bus) {
        return new NavPresenter(preferenceService, userService, libraryService, bus);
    }

    @NavScope
    @Provides
    public StorePresenter provideStorePresenter(Context context, StoreService storeService, UserService userService, PreferenceService preferenceService, EventBus bus) {
        // The NetworkUtils.Manager is created inline from the Context rather than injected, so
        // each built StorePresenter gets its own manager and the graph holds no binding for it.
        return new StorePresenter(storeService, userService, preferenceService, bus, new NetworkUtils.Manager(context));
    }

    @NavScope
    @Provides
    public DevicesListPresenter provideDevicesListPresenter(EventBus bus, UserService userService) {
        return new DevicesListPresenter(bus, userService);
    }

    /**
     * This scoped StoreService is also the input to provideStorePresenter, so the presenter and
     * any other consumer in the same component see the same instance.
     */
    @NavScope
    @Provides
    public StoreService provideStoreService(ParseFunctionApi api, Config config) {
        return new StoreService(api, config);
    }

    @NavScope
    @Provides
    public OnboardingPresenter provideOnboardingPresenter(EventBus bus, UserService userService, OnboardingService onboardingService,
                                                          PreferenceService preferenceService) {
        return new OnboardingPresenter(bus, userService,  onboardingService, preferenceService);
    }

    /**
     * Consumed by provideOnboardingPresenter. Because it is scoped, every use of OnboardingService
     * within one component gets the same object.
     */
    @NavScope
    @Provides
    public OnboardingService provideOnboardingService(HenleApi api, ParseFunctionApi parseFunctionApi,
                                                      LibraryService libraryService) {
        return new OnboardingService(api, parseFunctionApi, libraryService);
    }

    /**
     * The method name says LogIn but the binding is AuthPresenter. Dagger keys the binding on the
     * return type and names the factory after the method (NavModule_ProvideLogInPresenterFactory),
     * so renaming the method renames that class.
     */
    @NavScope
    @Provides
    public AuthPresenter provideLogInPresenter(UserService userService, LibraryService libraryService) {
        return new AuthPresenter(userService, libraryService);
    }

    @NavScope
    @Provides
    public UserDataTransferPresenter provideUserDataTransferPresenter(UserService userService) {
        return new UserDataTransferPresenter(userService);
    }

    @NavScope
    @Provides
    public ResetPasswordPresenter provideResetPasswordPresenter(UserService userService) {
        return new ResetPasswordPresenter(userService);
    }

    @NavScope
    @Provides
    public DeleteUserPresenter provideDeleteUserPresenter(UserService userService) {
        return new DeleteUserPresenter(userService);
    }

    @NavScope
    @Provides
    public VerifyPasswordPresenter provideVerifyPasswordPresenter(UserService userService) {
        return new VerifyPasswordPresenter(userService);
    }

    @NavScope
    @Provides
    public ChangeEmailPresenter provideChangeEmailPresenter(UserService userService) {
        return new ChangeEmailPresenter(userService);
    }

    @NavScope
    @Provides
    public ConfirmationEmailPresenter provideConfirmationEmailPresenter(UserService userService) {
        return new ConfirmationEmailPresenter(userService);
    }

    @NavScope
    @Provides
    public TransferRequestPresenter provideTransferRequestPresenter(UserService userService, LibraryService libraryService,
                                                                    PreferenceService preferenceService) {
        return new TransferRequestPresenter(userService, libraryService, preferenceService);
    }

    /**
     * PlaylistPresenter is the only presenter in this module that receives the Context directly.
     */
    @NavScope
    @Provides
    public PlaylistPresenter providePlaylistPresenter(Context context, EventBus bus, PlaylistService playlistService) {
        return new PlaylistPresenter(context, bus, playlistService);
    }

    @NavScope
    @Provides
    public PlaylistItemPresenter providePlaylistItemPresenter(EventBus bus, PlaylistService playlistService,
                                                              LibraryService libraryService) {
        return new PlaylistItemPresenter(bus, playlistService);
    }

    @NavScope
    @Provides
    public AddItemToPlaylistPresenter provideAddItemToPlaylistPresenter(EventBus bus, PlaylistService playlistService) {
        return new AddItemToPlaylistPresenter(bus, playlistService);
    }

    /**
     * PaymentProcessor is not provided by this module, so the graph has to supply it from outside,
     * such as through the ApplicationComponent dependency.
     */
    @NavScope
    @Provides
    public AccountPresenter provideAccountPresenter(UserService userService, PaymentProcessor processor, EventBus bus) {
        return new AccountPresenter(userService, processor, bus);
    }
}
