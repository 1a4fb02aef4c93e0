/*
 * Builds AboutComponent instances: the Builder takes an ApplicationComponent and an optional
 * AboutModule, and the private implementation wires providers that pull AboutService and EventBus
 * from the app component and feed the scoped presenter factory. Injection sets the base activity's
 * user service, then the presenter.
 */
package com.telvovan.henle.about.dagger;

import com.telvovan.henle.about.AboutActivity;
import com.telvovan.henle.about.AboutActivity_MembersInjector;
import com.telvovan.henle.about.AboutPresenter;
import com.telvovan.henle.about.sync.AboutService;
import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.services.EventBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutComponent {
  private DaggerAboutComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected here rather than at build time.
     */
    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing module is replaced with a new one, but a missing ApplicationComponent makes
     * checkBuilderRequirement throw.
     */
    public AboutComponent build() {
      if (aboutModule == null) {
        this.aboutModule = new AboutModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AboutComponentImpl(aboutModule, applicationComponent);
    }
  }

  /**
   * Holds the providers created once in initialize; the presenter provider is shared by every
   * inject call on this instance.
   */
  private static final class AboutComponentImpl implements AboutComponent {
    private final ApplicationComponent applicationComponent;

    private final AboutComponentImpl aboutComponentImpl = this;

    private Provider<AboutService> aboutServiceProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<AboutPresenter> providePurchasePresenterProvider;

    private AboutComponentImpl(AboutModule aboutModule,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(aboutModule, applicationComponentParam);

    }

    private void initialize(final AboutModule aboutModule,
        final ApplicationComponent applicationComponentParam) {
      this.aboutServiceProvider = new AboutServiceProvider(applicationComponentParam);
      this.eventBusProvider = new EventBusProvider(applicationComponentParam);
      // DoubleCheck caches the first presenter, so all activities injected through this component
      // get the same object, which matches AboutScope.
      this.providePurchasePresenterProvider = DoubleCheck.provider(AboutModule_ProvidePurchasePresenterFactory.create(aboutModule, aboutServiceProvider, eventBusProvider));
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    /**
     * User service first, through the base activity's injector, then the presenter; the user
     * service is fetched from the app component on each call and must not be null.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
      AboutActivity_MembersInjector.injectPresenter(instance, providePurchasePresenterProvider.get());
      return instance;
    }

    /**
     * Unscoped: each get asks the app component again and throws if it returns null.
     */
    private static final class AboutServiceProvider implements Provider<AboutService> {
      private final ApplicationComponent applicationComponent;

      AboutServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AboutService get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.aboutService());
      }
    }

    /**
     * Same pattern for the EventBus binding.
     */
    private static final class EventBusProvider implements Provider<EventBus> {
      private final ApplicationComponent applicationComponent;

      EventBusProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public EventBus get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.eventBus());
      }
    }
  }
}
