/*
 * Implements BuyComponent. The builder collects a BuyModule and the ApplicationComponent, and
 * build wires a provider graph that the inject methods then use to set fields. Application-level
 * objects are read again from the ApplicationComponent on each provider get. The four module
 * bindings are wrapped in DoubleCheck, so each component builds its Buyable, BuyService,
 * BuyPresenter and AddToLibraryPresenter at most once, on first request. Nothing module-specific
 * is created at build time, and the first inject triggers construction.
 */
package com.telvovan.henle.store.buy.dagger;

import android.content.Context;

import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.store.buy.BuyFragment;
import com.telvovan.henle.store.buy.BuyFragment_MembersInjector;
import com.telvovan.henle.store.buy.BuyPresenter;
import com.telvovan.henle.store.buy.BuyService;
import com.telvovan.henle.store.buy.add_to_library.AddToLibraryDialog;
import com.telvovan.henle.store.buy.add_to_library.AddToLibraryDialog_MembersInjector;
import com.telvovan.henle.store.buy.add_to_library.AddToLibraryPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the builder entry point, and the private constructor keeps it from being
 * instantiated.
 */
public final class DaggerBuyComponent {
  private DaggerBuyComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * One live graph, holding the application component and the providers set up in initialize.
   */
  private static final class BuyComponentImpl implements BuyComponent {
    private final ApplicationComponent applicationComponent;

    private final BuyComponentImpl buyComponentImpl = this;

    private Provider<Context> contextProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<HenleApi> henleApiProvider;

    private Provider<S3Api> amazonApiProvider;

    private Provider<ParseFunctionApi> parseFunctionApiProvider;

    private Provider<Buyable> provideBuyableProvider;

    private Provider<LibraryService> libraryServiceProvider;

    private Provider<BuyService> provideSalesUnitServiceProvider;

    private Provider<PaymentProcessor> paymentProcessorProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<BuyPresenter> provideSalesUnitPresenterProvider;

    private Provider<AddToLibraryPresenter> provideAddToLibraryPresenterProvider;

    private BuyComponentImpl(BuyModule buyModuleParam,
        ApplicationComponent applicationComponentParam) {
      // Kept as a field because the inject methods call it directly for the event bus, context and
      // MVP life cycle, not through providers.
      this.applicationComponent = applicationComponentParam;
      initialize(buyModuleParam, applicationComponentParam);
    }

    /**
     * Order matters because each factory receives the provider fields by value when create is
     * called, so a provider must be assigned before any line that passes it on. For example,
     * moving the BuyService line above the Buyable line would hand the factory a null provider,
     * and its get would throw NullPointerException.
     */
    private void initialize(final BuyModule buyModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.contextProvider = new ContextProvider(applicationComponentParam);
      this.userServiceProvider = new UserServiceProvider(applicationComponentParam);
      this.henleApiProvider = new HenleApiProvider(applicationComponentParam);
      this.amazonApiProvider = new AmazonApiProvider(applicationComponentParam);
      this.parseFunctionApiProvider = new ParseFunctionApiProvider(applicationComponentParam);
      // DoubleCheck.provider returns a wrapper that calls the factory once and returns the cached
      // result afterwards. It locks, so concurrent first calls still produce one instance.
      this.provideBuyableProvider = DoubleCheck.provider(BuyModule_ProvideBuyableFactory.create(buyModuleParam));
      this.libraryServiceProvider = new LibraryServiceProvider(applicationComponentParam);
      this.provideSalesUnitServiceProvider = DoubleCheck.provider(BuyModule_ProvideSalesUnitServiceFactory.create(buyModuleParam, henleApiProvider, amazonApiProvider, parseFunctionApiProvider, provideBuyableProvider, libraryServiceProvider));
      this.paymentProcessorProvider = new PaymentProcessorProvider(applicationComponentParam);
      this.eventBusProvider = new EventBusProvider(applicationComponentParam);
      // The presenter's BuyService comes from the scoped provider above, so the presenter and any
      // other user of BuyService in this component share one instance.
      this.provideSalesUnitPresenterProvider = DoubleCheck.provider(BuyModule_ProvideSalesUnitPresenterFactory.create(buyModuleParam, contextProvider, userServiceProvider, provideSalesUnitServiceProvider, paymentProcessorProvider, eventBusProvider));
      // Shares userServiceProvider with the presenter but creates a separate scoped
      // AddToLibraryPresenter.
      this.provideAddToLibraryPresenterProvider = DoubleCheck.provider(BuyModule_ProvideAddToLibraryPresenterFactory.create(buyModuleParam, userServiceProvider));
    }

    @Override
    public void inject(BuyService buyService) {
    }

    @Override
    public void inject(BuyFragment buyFragment) {
      injectBuyFragment(buyFragment);
    }

    @Override
    public void inject(AddToLibraryDialog addToLibraryDialog) {
      injectAddToLibraryDialog(addToLibraryDialog);
    }

    /**
     * Sets the BaseFragment fields first, then BuyFragment's own. The event bus is fetched from
     * the application component twice, once for the BaseFragment injector and once for the
     * BuyFragment injector. Re-injecting a fragment with the same component yields the same
     * BuyPresenter.
     */
    private BuyFragment injectBuyFragment(BuyFragment instance) {
      BaseFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
      BaseFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponent.context()));
      // The first call here builds the BuyPresenter and, through it, the BuyService, the Buyable
      // and the application-level dependencies they need.
      BuyFragment_MembersInjector.injectPresenter(instance, provideSalesUnitPresenterProvider.get());
      BuyFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
      return instance;
    }

    /**
     * The dialog gets its event bus and MVP life cycle straight from the application component,
     * each checked for null, plus the scoped AddToLibraryPresenter.
     */
    private AddToLibraryDialog injectAddToLibraryDialog(AddToLibraryDialog instance) {
      AddToLibraryDialog_MembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
      AddToLibraryDialog_MembersInjector.injectMvpLifeCycle(instance, Preconditions.checkNotNullFromComponent(applicationComponent.mvpLifeCycle()));
      AddToLibraryDialog_MembersInjector.injectPresenter(instance, provideAddToLibraryPresenterProvider.get());
      return instance;
    }

    /**
     * This adapter and the ones below turn a single ApplicationComponent accessor into a Provider.
     * They do no caching, so each get calls the accessor again and throws NullPointerException if
     * it returns null.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      ContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.context());
      }
    }

    private static final class UserServiceProvider implements Provider<UserService> {
      private final ApplicationComponent applicationComponent;

      UserServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserService get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.userService());
      }
    }

    private static final class HenleApiProvider implements Provider<HenleApi> {
      private final ApplicationComponent applicationComponent;

      HenleApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public HenleApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.henleApi());
      }
    }

    /**
     * Supplies the S3Api through the accessor named amazonApi.
     */
    private static final class AmazonApiProvider implements Provider<S3Api> {
      private final ApplicationComponent applicationComponent;

      AmazonApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public S3Api get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.amazonApi());
      }
    }

    private static final class ParseFunctionApiProvider implements Provider<ParseFunctionApi> {
      private final ApplicationComponent applicationComponent;

      ParseFunctionApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ParseFunctionApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.parseFunctionApi());
      }
    }

    private static final class LibraryServiceProvider implements Provider<LibraryService> {
      private final ApplicationComponent applicationComponent;

      LibraryServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public LibraryService get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.libraryService());
      }
    }

    private static final class PaymentProcessorProvider implements Provider<PaymentProcessor> {
      private final ApplicationComponent applicationComponent;

      PaymentProcessorProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PaymentProcessor get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.paymentProcessor());
      }
    }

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

  /**
   * Both setters reject null immediately. Build then throws IllegalStateException if either was
   * never set; for example, setting only applicationComponent leaves buyModule null and fails the
   * first check.
   */
  public static final class Builder {
    private BuyModule buyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder buyModule(BuyModule buyModule) {
      this.buyModule = Preconditions.checkNotNull(buyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call creates a new BuyComponentImpl, so building twice from one builder gives two
     * graphs that share the same module but hold separate scoped instances.
     */
    public BuyComponent build() {
      Preconditions.checkBuilderRequirement(buyModule, BuyModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new BuyComponentImpl(buyModule, applicationComponent);
    }
  }
}
