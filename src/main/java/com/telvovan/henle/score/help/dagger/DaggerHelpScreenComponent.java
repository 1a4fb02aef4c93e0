/*
 * Builds the help-screen injector: the builder needs both a HelpScreenModule and an
 * ApplicationComponent, in any order, before build() creates the private implementation. The
 * implementation wraps the module's presenter factory in DoubleCheck once, at construction. Each
 * inject call on one component therefore gets the same HelpScreenPresenter. The event bus and
 * context are read from the application component on every injection. Fragment fields are filled
 * base-class first, then the presenter.
 */
package com.telvovan.henle.score.help.dagger;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.score.help.HelpScreenFragment;
import com.telvovan.henle.score.help.HelpScreenFragment_MembersInjector;
import com.telvovan.henle.score.help.HelpScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpScreenComponent {
  private DaggerHelpScreenComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private HelpScreenModule helpScreenModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder helpScreenModule(HelpScreenModule helpScreenModule) {
      // checkNotNull throws at once on a null argument, so the failure shows at the setter call
      // rather than later in build().
      this.helpScreenModule = Preconditions.checkNotNull(helpScreenModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HelpScreenComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a setter was never called, so
      // both values are mandatory.
      Preconditions.checkBuilderRequirement(helpScreenModule, HelpScreenModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new HelpScreenComponentImpl(helpScreenModule, applicationComponent);
    }
  }

  private static final class HelpScreenComponentImpl implements HelpScreenComponent {
    private final HelpScreenComponentImpl helpScreenComponentImpl = this;

    private Provider<HelpScreenPresenter> provideHelpPresenterProvider;

    private final ApplicationComponent applicationComponent;

    private HelpScreenComponentImpl(HelpScreenModule helpScreenModule,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(helpScreenModule, applicationComponentParam);

    }

    private void initialize(final HelpScreenModule helpScreenModule,
        final ApplicationComponent applicationComponentParam) {
      // DoubleCheck memoizes: the first get() calls provideHelpPresenter, and every later get() on
      // this component returns that same instance, which is what gives the presenter its
      // per-component lifetime.
      this.provideHelpPresenterProvider = DoubleCheck.provider(HelpScreenModule_ProvideHelpPresenterFactory.create(helpScreenModule));
    }

    @Override
    public void inject(HelpScreenFragment screenFragment) {
      injectHelpScreenFragment(screenFragment);
    }

    private HelpScreenFragment injectHelpScreenFragment(HelpScreenFragment instance) {
      // checkNotNullFromComponent throws NullPointerException if the application component hands
      // back null for the event bus or the context.
      BaseFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
      BaseFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponent.context()));
      // The presenter comes from the memoized provider, so two fragments injected through one
      // component share a presenter.
      HelpScreenFragment_MembersInjector.injectPresenter(instance, provideHelpPresenterProvider.get());
      return instance;
    }
  }
}
