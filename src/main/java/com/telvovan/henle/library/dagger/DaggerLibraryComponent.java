/*
 * Assembles the library feature's object graph. A builder collects a LibraryModule and an
 * ApplicationComponent, and build checks that both were supplied. The component sets up providers
 * that ask the application component for the library service, user service and event bus on each
 * request. It wraps the two presenter factories in DoubleCheck, so each presenter is created once
 * per component instance. The inject methods fill a fragment's base fields (event bus and context)
 * and then its presenter, so fragments injected from the same component share one presenter.
 */
package com.telvovan.henle.library.dagger;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.bundle.LibraryBundleFragment;
import com.telvovan.henle.library.bundle.LibraryBundleFragment_MembersInjector;
import com.telvovan.henle.library.bundle.LibraryBundlePresenter;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantFragment;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantFragment_MembersInjector;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLibraryComponent {
    private DaggerLibraryComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both setters reject null at once; build also throws if either setter was never called.
     */
    public static final class Builder {
        private LibraryModule libraryModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder libraryModule(LibraryModule libraryModule) {
            this.libraryModule = Preconditions.checkNotNull(libraryModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public LibraryComponent build() {
            Preconditions.checkBuilderRequirement(libraryModule, LibraryModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new LibraryComponentImpl(libraryModule, applicationComponent);
        }
    }

    private static final class LibraryComponentImpl implements LibraryComponent {
        private final ApplicationComponent applicationComponent;

        private final LibraryComponentImpl libraryComponentImpl = this;

        /**
         * Set once in initialize. The three service providers keep no cache and ask the
         * application component every time.
         */
        private Provider<EventBus> eventBusProvider;

        private Provider<LibraryService> libraryServiceProvider;

        private Provider<UserService> userServiceProvider;

        /**
         * Wrapped in DoubleCheck, so the first get builds the presenter and later calls return the
         * same one.
         */
        private Provider<LibraryWorkVariantPresenter> provideLibraryWorkVariantPresenterProvider;

        private Provider<LibraryBundlePresenter> provideLibraryBundlePresenterProvider;

        private LibraryComponentImpl(LibraryModule libraryModuleParam,
                                     ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
            initialize(libraryModuleParam, applicationComponentParam);
        }

        private void initialize(final LibraryModule libraryModuleParam,
                                final ApplicationComponent applicationComponentParam) {
            // The service providers are created first because the presenter factories below take
            // them as arguments.
            this.libraryServiceProvider = new LibraryServiceProvider(applicationComponentParam);
            this.userServiceProvider = new UserServiceProvider(applicationComponentParam);
            this.eventBusProvider = new EventBusProvider(applicationComponentParam);
            this.provideLibraryWorkVariantPresenterProvider = DoubleCheck.provider(LibraryModule_ProvideLibraryWorkVariantPresenterFactory
                    .create(libraryModuleParam, libraryServiceProvider, userServiceProvider, eventBusProvider));
            this.provideLibraryBundlePresenterProvider = DoubleCheck.provider(LibraryModule_ProvideLibraryBundlePresenterFactory
                    .create(libraryModuleParam, libraryServiceProvider, eventBusProvider));
        }

        @Override
        public void inject(LibraryWorkVariantFragment fragment) {
            injectLibraryWorkVariantFragment(fragment);
        }

        @Override
        public void inject(LibraryBundleFragment fragment) {
            injectLibraryBundleFragment(fragment);
        }

        private LibraryWorkVariantFragment injectLibraryWorkVariantFragment(
                LibraryWorkVariantFragment instance) {
            // Base fragment fields are injected before the presenter; checkNotNullFromComponent
            // throws if the application component returns null.
            BaseFragment_MembersInjector
                    .injectEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
            BaseFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponent.context()));
            // Uses the component's single work variant presenter, so a recreated fragment injected
            // from this component gets the same instance and any state it holds.
            LibraryWorkVariantFragment_MembersInjector
                    .injectPresenter(instance, provideLibraryWorkVariantPresenterProvider.get());
            return instance;
        }

        private LibraryBundleFragment injectLibraryBundleFragment(
                LibraryBundleFragment instance) {
            BaseFragment_MembersInjector
                    .injectEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
            BaseFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponent.context()));
            // Same single-instance rule for the bundle presenter: every bundle fragment injected
            // through this component shares it.
            LibraryBundleFragment_MembersInjector
                    .injectPresenter(instance, provideLibraryBundlePresenterProvider.get());
            return instance;
        }

        /**
         * Looks up the service on each get rather than caching it, so any scoping is left to the
         * application component.
         */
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
