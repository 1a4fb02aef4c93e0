/*
 * Builds the PrintComponent that injects a PrintActivity. The Builder collects an optional
 * PrintModule, which defaults to a new one, and a required ApplicationComponent, and build()
 * passes both to PrintComponentImpl. That implementation connects an EventBus provider, which
 * reads from the ApplicationComponent, to the module's presenter factory. The factory is wrapped
 * in DoubleCheck, so one component instance yields one PrintPresenter. inject() then sets the
 * activity's user service from the ApplicationComponent and its presenter from that cached
 * provider.
 */
package com.telvovan.henle.print;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.services.EventBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrintComponent {
    private DaggerPrintComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class PrintComponentImpl implements PrintComponent {
        private final PrintComponentImpl printComponentImpl = this;
        private Provider<EventBus> eventBusProvider;
        private Provider<PrintPresenter> providePrintPresenterProvider;
        private final ApplicationComponent applicationComponent;

        private PrintComponentImpl(PrintModule printModule, ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
            initialize(printModule, applicationComponentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PrintModule printModule, final ApplicationComponent applicationComponentParam) {
            this.eventBusProvider = new EventBusProvider(applicationComponentParam);
            // DoubleCheck memoizes the factory, so every inject on this component instance
            // receives the same PrintPresenter. The EventBus is read from the application
            // component only during the first get().
            this.providePrintPresenterProvider =
                    DoubleCheck.provider(PrintModule_ProvidePrintPresenterFactory.create(printModule, eventBusProvider));
        }

        @Override
        public void inject(PrintActivity printActivity) {
            injectPrintActivity(printActivity);
        }

        private PrintActivity injectPrintActivity(PrintActivity instance) {
            // The user service is fetched from the application component on each inject.
            // checkNotNullFromComponent throws if the component returns null.
            BaseActivity_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(
                    applicationComponent.userService()));
            PrintActivity_MembersInjector.injectPrintPresenter(instance, providePrintPresenterProvider.get());
            return instance;
        }

        private static final class EventBusProvider implements Provider<EventBus> {
            private final ApplicationComponent applicationComponent;

            EventBusProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public EventBus get() {
                // The bus is resolved on each get() rather than captured at construction, so the
                // application component is asked only when the presenter factory actually runs.
                return Preconditions.checkNotNullFromComponent(applicationComponent.eventBus());
            }
        }
    }

    public static final class Builder {
        private PrintModule printModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder printModule(PrintModule printModule) {
            // Null is rejected here, when the value is set, rather than later in build().
            this.printModule = Preconditions.checkNotNull(printModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public PrintComponent build() {
            // PrintModule can be constructed without arguments, so a missing module is replaced
            // with a new one rather than rejected.
            if (printModule == null) {
                this.printModule = new PrintModule();
            }
            // The application component has no default; build() throws if
            // applicationComponent(...) was never called.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new PrintComponentImpl(printModule, applicationComponent);
        }
    }
}
