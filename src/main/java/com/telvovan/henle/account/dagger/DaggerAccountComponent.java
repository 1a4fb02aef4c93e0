/*
 * Implements AccountComponent by wiring AccountModule to the application component. The builder
 * checks that an application component was given. The constructor then creates one adapter
 * provider per application-level service and wraps the presenter factory in a caching provider.
 * Inject sets the activity's user service straight from the application component and its
 * presenter from the cached provider, so every activity injected through one component instance
 * receives the same presenter.
 */
package com.telvovan.henle.account.dagger;

import android.content.Context;

import com.telvovan.henle.account.AccountActivity;
import com.telvovan.henle.account.AccountActivity_MembersInjector;
import com.telvovan.henle.account.AccountPresenter;
import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountComponent implements AccountComponent {
  private Provider<Context> contextProvider;

  private Provider<CreditService> creditServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<PaymentProcessor> paymentProcessorProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Holds this component's single AccountPresenter once it is first requested.
   */
  private Provider<AccountPresenter> provideAccountPresenterProvider;

  private DaggerAccountComponent(AccountModule accountModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Stored before initialize runs; injection later reads userService from this field directly.
    this.applicationComponent = applicationComponentParam;
    initialize(accountModuleParam,applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AccountModule accountModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Each adapter calls the matching ApplicationComponent method on every get, without caching.
    this.contextProvider = new com_telvovan_henle_common_dagger_ApplicationComponent_context(applicationComponentParam);
    this.creditServiceProvider = new com_telvovan_henle_common_dagger_ApplicationComponent_creditService(applicationComponentParam);
    this.userServiceProvider = new com_telvovan_henle_common_dagger_ApplicationComponent_userService(applicationComponentParam);
    this.paymentProcessorProvider = new com_telvovan_henle_common_dagger_ApplicationComponent_paymentProcessor(applicationComponentParam);
    this.eventBusProvider = new com_telvovan_henle_common_dagger_ApplicationComponent_eventBus(applicationComponentParam);
    // DoubleCheck memoizes the factory under a lock, so the presenter is created once, on the
    // first get, even under concurrent calls. This is how AccountScope is enforced.
    this.provideAccountPresenterProvider = DoubleCheck.provider(AccountModule_ProvideAccountPresenterFactory.create(accountModuleParam, contextProvider, creditServiceProvider, userServiceProvider, paymentProcessorProvider, eventBusProvider));
  }

  @Override
  public void inject(AccountActivity accountActivity) {
    injectAccountActivity(accountActivity);
  }

  /**
   * Sets the BaseActivity-level user service first, then the AccountActivity presenter, and
   * returns the same activity.
   */
  private AccountActivity injectAccountActivity(AccountActivity accountActivity) {
    // Calls applicationComponent.userService() directly rather than going through
    // userServiceProvider; a null result throws NullPointerException.
    BaseActivity_MembersInjector.injectUserService(accountActivity, Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
    // The first inject creates the presenter; later calls get the same instance.
    AccountActivity_MembersInjector.injectPresenter(accountActivity, provideAccountPresenterProvider.get());
    return accountActivity;
  }

  /**
   * Collects the two inputs. The setters reject null, and build supplies a default module.
   */
  public static final class Builder {
    private AccountModule accountModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public AccountComponent build() {
      // The module is optional: without one, a new AccountModule is used.
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      // Throws IllegalStateException if applicationComponent was never set, because every service
      // adapter depends on it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAccountComponent(accountModule, applicationComponent);
    }

    /**
     * Rejects null, so a null module cannot reach build and be quietly replaced by the default.
     */
    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Needed at injection time for userService, and also captured by each adapter provider.
   */
  private final ApplicationComponent applicationComponent;

  private final DaggerAccountComponent accountComponent = this;

  /**
   * Adapter that exposes ApplicationComponent.context() as a Provider; the four classes below
   * follow the same pattern for the other services.
   */
  private static final class com_telvovan_henle_common_dagger_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_telvovan_henle_common_dagger_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Fails with NullPointerException if the application component returns a null context.
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  private static final class com_telvovan_henle_common_dagger_ApplicationComponent_creditService implements Provider<CreditService> {
    private final ApplicationComponent applicationComponent;

    com_telvovan_henle_common_dagger_ApplicationComponent_creditService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CreditService get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.creditService());
    }
  }

  private static final class com_telvovan_henle_common_dagger_ApplicationComponent_userService implements Provider<UserService> {
    private final ApplicationComponent applicationComponent;

    com_telvovan_henle_common_dagger_ApplicationComponent_userService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.userService());
    }
  }

  private static final class com_telvovan_henle_common_dagger_ApplicationComponent_paymentProcessor implements Provider<PaymentProcessor> {
    private final ApplicationComponent applicationComponent;

    com_telvovan_henle_common_dagger_ApplicationComponent_paymentProcessor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentProcessor get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.paymentProcessor());
    }
  }

  private static final class com_telvovan_henle_common_dagger_ApplicationComponent_eventBus implements Provider<EventBus> {
    private final ApplicationComponent applicationComponent;

    com_telvovan_henle_common_dagger_ApplicationComponent_eventBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventBus get() {
      // Resolved anew on each get, so the presenter factory receives whatever event bus the
      // application component returns at that moment.
      return Preconditions.checkNotNullFromComponent(applicationComponent.eventBus());
    }
  }
}
