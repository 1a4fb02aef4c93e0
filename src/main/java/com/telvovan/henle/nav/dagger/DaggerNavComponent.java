/*
 * Builds the dependency graph for the navigation screens with Dagger and fills the fields of the
 * activities, fragments and dialogs that ask for injection. A Builder collects a NavModule, or
 * creates a default one, plus a required ApplicationComponent; build() then constructs
 * NavComponentImpl, whose constructor runs initialize to wire every provider before any inject
 * call can happen. Providers that read from the application component ask it again on each get(),
 * while presenters and services made by NavModule are wrapped in DoubleCheck, so one component
 * instance creates each of them once and hands the same object to every later injection. The
 * public inject overloads forward to private helpers that set fields through the matching
 * MembersInjector classes.
 */
package com.telvovan.henle.nav.dagger;

import android.content.Context;

import com.telvovan.henle.account.AccountFragment;
import com.telvovan.henle.account.AccountFragment_MembersInjector;
import com.telvovan.henle.account.AccountPresenter;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.account.auth.AuthDialog_MembersInjector;
import com.telvovan.henle.account.auth.AuthPresenter;
import com.telvovan.henle.account.auth.ConfirmationEmailDialog;
import com.telvovan.henle.account.auth.ConfirmationEmailDialog_MembersInjector;
import com.telvovan.henle.account.auth.ConfirmationEmailPresenter;
import com.telvovan.henle.account.auth.delete.DeleteUserDialog;
import com.telvovan.henle.account.auth.delete.DeleteUserDialog_MembersInjector;
import com.telvovan.henle.account.auth.delete.DeleteUserPresenter;
import com.telvovan.henle.account.auth.reset_email.ChangeEmailDialog;
import com.telvovan.henle.account.auth.reset_email.ChangeEmailDialog_MembersInjector;
import com.telvovan.henle.account.auth.reset_email.ChangeEmailPresenter;
import com.telvovan.henle.account.auth.reset_email.VerifyPasswordDialog;
import com.telvovan.henle.account.auth.reset_email.VerifyPasswordDialog_MembersInjector;
import com.telvovan.henle.account.auth.reset_email.VerifyPasswordPresenter;
import com.telvovan.henle.account.auth.reset_password.ResetPasswordDialog;
import com.telvovan.henle.account.auth.reset_password.ResetPasswordDialog_MembersInjector;
import com.telvovan.henle.account.auth.reset_password.ResetPasswordPresenter;
import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.Config;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.NavActivity_MembersInjector;
import com.telvovan.henle.nav.NavPresenter;
import com.telvovan.henle.nav.datatransfer.TransferRequestFragment;
import com.telvovan.henle.nav.datatransfer.TransferRequestFragment_MembersInjector;
import com.telvovan.henle.nav.datatransfer.TransferRequestPresenter;
import com.telvovan.henle.nav.datatransfer.UserDataDialog;
import com.telvovan.henle.nav.datatransfer.UserDataDialog_MembersInjector;
import com.telvovan.henle.nav.datatransfer.UserDataTransferPresenter;
import com.telvovan.henle.nav.intro.IntroActivity;
import com.telvovan.henle.nav.intro.IntroActivity_MembersInjector;
import com.telvovan.henle.playlist.PlaylistFragment;
import com.telvovan.henle.playlist.PlaylistFragment_MembersInjector;
import com.telvovan.henle.playlist.PlaylistPresenter;
import com.telvovan.henle.playlist.add.AddItemToPlaylistPresenter;
import com.telvovan.henle.playlist.add.AddToPlaylist;
import com.telvovan.henle.playlist.add.AddToPlaylist_MembersInjector;
import com.telvovan.henle.playlist.items.PlaylistItemActivity;
import com.telvovan.henle.playlist.items.PlaylistItemActivity_MembersInjector;
import com.telvovan.henle.playlist.items.PlaylistItemPresenter;
import com.telvovan.henle.store.StoreFragment;
import com.telvovan.henle.store.StoreFragment_MembersInjector;
import com.telvovan.henle.store.StorePresenter;
import com.telvovan.henle.store.StoreService;
import com.telvovan.henle.store.devices.DevicesListDialog;
import com.telvovan.henle.store.devices.DevicesListDialog_MembersInjector;
import com.telvovan.henle.store.devices.DevicesListPresenter;
import com.telvovan.henle.store.onboarding.OnboardingDialog;
import com.telvovan.henle.store.onboarding.OnboardingDialog_MembersInjector;
import com.telvovan.henle.store.onboarding.OnboardingPresenter;
import com.telvovan.henle.store.onboarding.OnboardingService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only entry point to the component: callers obtain a Builder from builder() and never see
 * NavComponentImpl directly, so the interface NavComponent is the only type they hold.
 */
public final class DaggerNavComponent {

  /**
   * Private so that the class can't be instantiated; it exists only to host builder() and the
   * nested types.
   */
  private DaggerNavComponent() {
  }

  /**
   * Returns a new Builder on each call, so configuring one builder never changes what another one
   * builds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds all provider wiring for one component instance; every DoubleCheck cache lives in these
   * fields, so a second built component gets its own presenters and services instead of sharing
   * the first one's.
   */
  private static final class NavComponentImpl implements NavComponent {
    private final NavComponentImpl navComponentImpl = this;
    /**
     * Kept as a field because several inject helpers read user service, event bus and mvpLifeCycle
     * straight from it on every call instead of going through a provider field.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * All provider fields are null until initialize assigns them in the constructor; each holds
     * either a pass-through to the application component or a DoubleCheck-cached NavModule
     * binding.
     */
    private Provider<Context> contextProvider;
    private Provider<PreferenceService> preferenceServiceProvider;
    private Provider<UserService> userServiceProvider;
    private Provider<LibraryService> libraryServiceProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<NavPresenter> provideNavPresenterProvider;
    private Provider<ParseFunctionApi> parseFunctionApiProvider;
    private Provider<Config> configProvider;
    private Provider<StoreService> provideStoreServiceProvider;
    private Provider<StorePresenter> provideStorePresenterProvider;
    private Provider<HenleApi> henleApiProvider;
    private Provider<OnboardingService> provideOnboardingServiceProvider;
    private Provider<OnboardingPresenter> provideOnboardingPresenterProvider;
    private Provider<AuthPresenter> provideLogInPresenterProvider;
    private Provider<ResetPasswordPresenter> provideResetPasswordPresenterProvider;
    private Provider<ConfirmationEmailPresenter> provideConfirmationEmailPresenterProvider;
    private Provider<UserDataTransferPresenter> provideUserDataTransferPresenterProvider;
    private Provider<TransferRequestPresenter> provideTransferRequestPresenterProvider;
    private Provider<DevicesListPresenter> provideDevicesListPresenterProvider;
    private Provider<PlaylistService> playlistServiceProvider;
    private Provider<PlaylistPresenter> providePlaylistPresenterProvider;
    private Provider<PlaylistItemPresenter> providePlaylistItemPresenterProvider;
    private Provider<AddItemToPlaylistPresenter> provideAddItemToPlaylistPresenterProvider;
    private Provider<PaymentProcessor> paymentProcessorProvider;
    private Provider<AccountPresenter> provideAccountPresenterProvider;
    private Provider<VerifyPasswordPresenter> provideVerifyPasswordPresenterProvider;
    private Provider<ChangeEmailPresenter> provideChangeEmailPresenterProvider;
    private Provider<DeleteUserPresenter> provideDeleteUserPresenterProvider;

    /**
     * The field is set before initialize runs; the anonymous providers capture the parameter,
     * while the inject helpers later read the field, and both refer to the same object.
     */
    private NavComponentImpl(NavModule navModuleParam, ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
      initialize(navModuleParam, applicationComponent);

    }

    /**
     * The raw Provider casts around each factory produce unchecked warnings; the cast lets the
     * factory result be stored in the typed field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NavModule navModuleParam, final ApplicationComponent applicationComponent) {

      // Pass-through provider: each get() asks the application component again, so whether callers
      // share one instance depends on that component's own scoping; checkNotNullFromComponent
      // throws NullPointerException if it returns null.
      this.preferenceServiceProvider = new Provider<PreferenceService>() {
        @Override
        public PreferenceService get() {
          return Preconditions.checkNotNullFromComponent(applicationComponent.preferenceService());
        }
      };

      this.userServiceProvider = new Provider<UserService>() {
        @Override
        public UserService get() {
          return Preconditions.checkNotNullFromComponent(applicationComponent.userService());
        }
      };

      this.libraryServiceProvider = new Provider<LibraryService>() {
        @Override
        public LibraryService get() {
          return Preconditions.checkNotNullFromComponent(applicationComponent.libraryService());
        }
      };

      this.eventBusProvider = new Provider<EventBus>() {
        @Override
        public EventBus get() {
          return Preconditions.checkNotNullFromComponent(applicationComponent.eventBus());
        }
      };

      // DoubleCheck makes the first get() call the NavModule factory and caches its result, so
      // every later get(), from any thread, returns that same presenter. The factory stores the
      // provider objects it receives, not their values, so the four providers above must already
      // be assigned; had eventBusProvider been set after this line, the factory would have
      // captured null and failed when the presenter was first built.
      this.provideNavPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideNavPresenterFactory.create(navModuleParam,
              preferenceServiceProvider,
              userServiceProvider,
              libraryServiceProvider,
              eventBusProvider));

      // Must be assigned before the store presenter factory and the playlist presenter factory
      // read it below.
      this.contextProvider = new Provider<Context>() {
        @Override
        public Context get() {
          return Preconditions.checkNotNullFromComponent(applicationComponent.context());
        }
      };

      this.parseFunctionApiProvider = new Provider<ParseFunctionApi>() {
        @Override
        public ParseFunctionApi get() {
          return Preconditions.checkNotNullFromComponent(applicationComponent.parseFunctionApi());
        }
      };

      this.configProvider = new Provider<Config>() {
        @Override
        public Config get() {
          return Preconditions.checkNotNullFromComponent(applicationComponent.config());
        }
      };

      // Cached, so the store presenter built next and any later user of this provider share one
      // StoreService per component.
      this.provideStoreServiceProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideStoreServiceFactory.create(navModuleParam,
              parseFunctionApiProvider,
              configProvider));

      // Gets the cached StoreService provider rather than a new factory, so the presenter and the
      // service binding refer to the same object; the context, user, preference and event bus
      // values come from the pass-through providers.
      this.provideStorePresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideStorePresenterFactory.create(navModuleParam,
              contextProvider,
              provideStoreServiceProvider,
              userServiceProvider,
              preferenceServiceProvider,
              eventBusProvider));

      // Assigned just before the onboarding service factory, which is its first user in this
      // method.
      this.henleApiProvider = new Provider<HenleApi>() {
        @Override
        public HenleApi get() {
          return Preconditions.checkNotNullFromComponent(applicationComponent.henleApi());
        }
      };

      // Cached service that the onboarding presenter below receives through its provider,
      // combining the app API, the function API and the library service.
      this.provideOnboardingServiceProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideOnboardingServiceFactory.create(navModuleParam,
              henleApiProvider,
              parseFunctionApiProvider,
              libraryServiceProvider));

      // Depends on the cached onboarding service, so ordering matters: the service provider must
      // exist before this factory is created.
      this.provideOnboardingPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideOnboardingPresenterFactory.create(navModuleParam,
              eventBusProvider,
              userServiceProvider,
              provideOnboardingServiceProvider,
              preferenceServiceProvider));

      // Builds an AuthPresenter despite the log-in name; AuthDialog is the only helper below that
      // reads this provider.
      this.provideLogInPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideLogInPresenterFactory.create(navModuleParam,
              userServiceProvider,
              libraryServiceProvider));

      // This presenter and the next two depend only on the user service; each is cached
      // separately, so they are distinct objects that share whatever UserService the application
      // component returns.
      this.provideResetPasswordPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideResetPasswordPresenterFactory.create(navModuleParam,
              userServiceProvider));

      this.provideConfirmationEmailPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideConfirmationEmailPresenterFactory.create(navModuleParam,
              userServiceProvider));

      this.provideUserDataTransferPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideUserDataTransferPresenterFactory.create(navModuleParam,
              userServiceProvider));

      // Transfer request presenter also receives library and preference providers, which are
      // already assigned above.
      this.provideTransferRequestPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideTransferRequestPresenterFactory.create(navModuleParam,
              userServiceProvider,
              libraryServiceProvider,
              preferenceServiceProvider));

      this.provideDevicesListPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideDevicesListPresenterFactory.create(navModuleParam,
              eventBusProvider,
              userServiceProvider));

      // Pass-through provider shared by the three playlist presenter factories that follow, so it
      // has to come first.
      this.playlistServiceProvider = new Provider<PlaylistService>() {
        @Override
        public PlaylistService get() {
          return Preconditions.checkNotNullFromComponent(applicationComponent.playlistService());
        }
      };

      this.providePlaylistPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvidePlaylistPresenterFactory.create(navModuleParam,
              contextProvider,
              eventBusProvider,
              playlistServiceProvider));

      this.providePlaylistItemPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvidePlaylistItemPresenterFactory.create(navModuleParam,
              eventBusProvider,
              playlistServiceProvider,
              libraryServiceProvider));

      // Last of the playlist bindings; uses the event bus and playlist service, but unlike the
      // other two not the context or library service.
      this.provideAddItemToPlaylistPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideAddItemToPlaylistPresenterFactory.create(navModuleParam,
              eventBusProvider,
              playlistServiceProvider));

      // Needed only by the account presenter factory directly below.
      this.paymentProcessorProvider = new Provider<PaymentProcessor>() {
        @Override
        public PaymentProcessor get() {
          return Preconditions.checkNotNullFromComponent(applicationComponent.paymentProcessor());
        }
      };

      // Account presenter combines user service, payment processor and event bus; like the others
      // it is built lazily on first injection of an AccountFragment.
      this.provideAccountPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideAccountPresenterFactory.create(navModuleParam,
              userServiceProvider,
              paymentProcessorProvider,
              eventBusProvider));

      // The three account-change presenters from here to the end each take only the user service
      // and are cached independently.
      this.provideVerifyPasswordPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideVerifyPasswordPresenterFactory.create(navModuleParam,
              userServiceProvider));

      this.provideChangeEmailPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideChangeEmailPresenterFactory.create(navModuleParam,
              userServiceProvider));

      this.provideDeleteUserPresenterProvider = DoubleCheck
          .provider((Provider) NavModule_ProvideDeleteUserPresenterFactory.create(navModuleParam,
              userServiceProvider));
    }

    /**
     * Each public overload delegates to a private helper; the helper's return value is discarded
     * here.
     */
    @Override
    public void inject(NavActivity activity) {
      injectNavActivity(activity);
    }

    @Override
    public void inject(StoreFragment storeFragment) {
      injectStoreFragment(storeFragment);
    }

    @Override
    public void inject(StoreService storeService) {

    }

    @Override
    public void inject(OnboardingDialog onboardingDialog) {
      injectOnboardingDialog(onboardingDialog);
    }

    @Override
    public void inject(AuthDialog authDialog) {
      injectAuthDialog(authDialog);
    }

    @Override
    public void inject(ResetPasswordDialog resetPasswordDialog) {
      injectResetPasswordDialog(resetPasswordDialog);
    }

    @Override
    public void inject(ConfirmationEmailDialog confirmationEmailDialog) {
      injectConfirmationEmailDialog(confirmationEmailDialog);
    }

    @Override
    public void inject(UserDataDialog userDataDialog) {
      injectUserDataDialog(userDataDialog);
    }

    @Override
    public void inject(TransferRequestFragment transferRequestFragment) {
      injectTransferRequestFragment(transferRequestFragment);
    }

    @Override
    public void inject(DevicesListDialog devicesListDialog) {
      injectDevicesListDialog(devicesListDialog);
    }

    @Override
    public void inject(IntroActivity introActivity) {
      injectIntroActivity(introActivity);
    }

    @Override
    public void inject(PlaylistFragment playlistFragment) {
      injectPlaylistFragment(playlistFragment);
    }

    @Override
    public void inject(PlaylistItemActivity playlistItemActivity) {
      injectPlaylistItemActivity(playlistItemActivity);
    }

    @Override
    public void inject(AddToPlaylist addToPlaylist) {
      injectAddToPlaylist(addToPlaylist);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
      injectAccountFragment(accountFragment);
    }

    @Override
    public void inject(VerifyPasswordDialog verifyPasswordDialog) {
      injectVerifyPasswordDialog(verifyPasswordDialog);
    }

    @Override
    public void inject(ChangeEmailDialog changeEmailDialog) {
      injectChangeEmailDialog(changeEmailDialog);
    }

    @Override
    public void inject(DeleteUserDialog deleteUserDialog) {
      injectDeleteUserDialog(deleteUserDialog);
    }

    /**
     * Sets the base activity's user service first, then the subclass fields. The presenter comes
     * from the cached provider, so a recreated NavActivity receives the same NavPresenter as long
     * as this component lives, while user service and event bus are read from the application
     * component on every call.
     */
    private NavActivity injectNavActivity(NavActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
      NavActivity_MembersInjector.injectPresenter(instance, provideNavPresenterProvider.get());
      NavActivity_MembersInjector.injectEventBus(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
      return instance;
    }

    /**
     * Presenter is cached per component; mvpLifeCycle is fetched fresh from the application
     * component and checked for null.
     */
    private StoreFragment injectStoreFragment(StoreFragment instance) {
      StoreFragment_MembersInjector.injectPresenter(instance, provideStorePresenterProvider.get());
      StoreFragment_MembersInjector.injectMvpLifeCycle(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.mvpLifeCycle()));
      return instance;
    }

    /**
     * Only the presenter is set; the onboarding presenter's dependencies are resolved on its first
     * get().
     */
    private OnboardingDialog injectOnboardingDialog(OnboardingDialog instance) {
      OnboardingDialog_MembersInjector.injectPresenter(instance, provideOnboardingPresenterProvider.get());
      return instance;
    }

    /**
     * Event bus is set before the presenter; the presenter comes from the log-in binding.
     */
    private AuthDialog injectAuthDialog(AuthDialog instance) {
      AuthDialog_MembersInjector.injectEventBus(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
      AuthDialog_MembersInjector.injectPresenter(instance, provideLogInPresenterProvider.get());
      return instance;
    }

    private ResetPasswordDialog injectResetPasswordDialog(ResetPasswordDialog instance) {
      ResetPasswordDialog_MembersInjector.injectPresenter(instance, provideResetPasswordPresenterProvider.get());
      return instance;
    }

    /**
     * Sets the lifecycle object before the presenter, the reverse of the store and playlist
     * fragment helpers.
     */
    private ConfirmationEmailDialog injectConfirmationEmailDialog(ConfirmationEmailDialog instance) {
      ConfirmationEmailDialog_MembersInjector.injectMvpLifeCycle(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.mvpLifeCycle()));
      ConfirmationEmailDialog_MembersInjector.injectPresenter(instance, provideConfirmationEmailPresenterProvider.get());
      return instance;
    }

    private UserDataDialog injectUserDataDialog(UserDataDialog instance) {
      UserDataDialog_MembersInjector.injectPresenter(instance, provideUserDataTransferPresenterProvider.get());
      return instance;
    }

    private TransferRequestFragment injectTransferRequestFragment(TransferRequestFragment instance) {
      TransferRequestFragment_MembersInjector.injectPresenter(instance, provideTransferRequestPresenterProvider.get());
      return instance;
    }

    private DevicesListDialog injectDevicesListDialog(DevicesListDialog instance) {
      DevicesListDialog_MembersInjector.injectPresenter(instance, provideDevicesListPresenterProvider.get());
      return instance;
    }

    /**
     * No presenter is injected. The user service is requested twice, once for the base activity
     * field and once for IntroActivity's own field, each through a separate call to the
     * application component.
     */
    private IntroActivity injectIntroActivity(IntroActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
      IntroActivity_MembersInjector.injectUserService(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
      IntroActivity_MembersInjector.injectEventBus(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
      return instance;
    }

    /**
     * Presenter comes from the cached playlist binding; the lifecycle object is read directly.
     */
    private PlaylistFragment injectPlaylistFragment(PlaylistFragment instance) {
      PlaylistFragment_MembersInjector.injectPresenter(instance, providePlaylistPresenterProvider.get());
      PlaylistFragment_MembersInjector.injectMvpLifeCycle(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.mvpLifeCycle()));
      return instance;
    }

    /**
     * Base activity field first, then the item presenter, which is cached like the others.
     */
    private PlaylistItemActivity injectPlaylistItemActivity(PlaylistItemActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
      PlaylistItemActivity_MembersInjector.injectPlaylistItemPresenter(instance, providePlaylistItemPresenterProvider.get());
      return instance;
    }

    /**
     * Lifecycle object first, then the cached add-to-playlist presenter.
     */
    private AddToPlaylist injectAddToPlaylist(AddToPlaylist instance) {
      AddToPlaylist_MembersInjector.injectMvpLifeCycle(instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.mvpLifeCycle()));
      AddToPlaylist_MembersInjector.injectPresenter(instance, provideAddItemToPlaylistPresenterProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set; its payment processor and other inputs are resolved on the first
     * injection.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      AccountFragment_MembersInjector.injectPresenter(instance, provideAccountPresenterProvider.get());
      return instance;
    }

    /**
     * The three helpers from here on each set only their dialog's presenter from its cached
     * binding.
     */
    private VerifyPasswordDialog injectVerifyPasswordDialog(VerifyPasswordDialog instance) {
      VerifyPasswordDialog_MembersInjector.injectPresenter(instance, provideVerifyPasswordPresenterProvider.get());
      return instance;
    }

    private ChangeEmailDialog injectChangeEmailDialog(ChangeEmailDialog instance) {
      ChangeEmailDialog_MembersInjector.injectPresenter(instance, provideChangeEmailPresenterProvider.get());
      return instance;
    }

    private DeleteUserDialog injectDeleteUserDialog(DeleteUserDialog instance) {
      DeleteUserDialog_MembersInjector.injectPresenter(instance, provideDeleteUserPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two inputs of the component; both fields stay null until the setters are called.
   */
  public static final class Builder {
    private NavModule navModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once via checkNotNull, so a missing module surfaces here rather than in
     * build(); returns the builder for chaining.
     */
    public Builder navModule(NavModule navModule) {
      this.navModule = Preconditions.checkNotNull(navModule);
      return this;
    }

    /**
     * Rejects null at once; a later call replaces the stored component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * NavModule is optional: if none was given, a new NavModule is created and kept in the
     * builder, so a second build() reuses it. ApplicationComponent is required and
     * checkBuilderRequirement throws IllegalStateException when it was never set. Each call
     * returns a new NavComponentImpl with its own caches.
     */
    public NavComponent build() {
      if (navModule == null) {
        this.navModule = new NavModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new NavComponentImpl(navModule, applicationComponent);
    }
  }
}
