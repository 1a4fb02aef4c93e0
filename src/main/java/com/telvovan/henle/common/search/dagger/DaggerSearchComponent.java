/*
 * Builds the search object graph on top of an ApplicationComponent and fills the fields of
 * SearchActivity and FilterFragment. The Builder collects a SearchModule and the application
 * component. build() then creates SearchComponentImpl, whose initialize() links one provider per
 * binding. Some are plain adapters that ask the application component on every call. The others
 * are cached wrappers around the module factories, so each search-scoped object is made once per
 * component. The inject methods read some values straight from the application component and take
 * the presenters from the cached providers, so every injection through one component gets the same
 * presenter instance.
 */
package com.telvovan.henle.common.search.dagger;

import android.content.Context;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.Config;
import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.search.SearchActivity;
import com.telvovan.henle.common.search.SearchActivity_MembersInjector;
import com.telvovan.henle.common.search.SearchPresenter;
import com.telvovan.henle.common.search.SearchService;
import com.telvovan.henle.common.search.filters.FilterFragment;
import com.telvovan.henle.common.search.filters.FilterFragment_MembersInjector;
import com.telvovan.henle.common.search.filters.FilterPresenter;
import com.telvovan.henle.common.search.filters.FilterService;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent {
    /**
     * Never instantiated; the only entry point is builder().
     */
    private DaggerSearchComponent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class SearchComponentImpl implements SearchComponent {
        private Provider<EventBus> eventBusProvider;

        private Provider<ParseFunctionApi> parseFunctionApiProvider;

        private Provider<LibraryService> libraryServiceProvider;

        private Provider<SearchService> provideSearchServiceProvider;

        private Provider<SearchPresenter> provideSearchPresenterProvider;

        private Provider<Context> contextProvider;

        private Provider<Config> configProvider;

        private Provider<FilterService> provideFilterServiceProvider;

        private Provider<FilterPresenter> provideFilterPresenterProvider;

        /**
         * Kept for the injection methods, which call its accessors directly instead of going
         * through the adapter providers.
         */
        private final ApplicationComponent applicationComponent;

        private final SearchComponentImpl searchComponentImpl = this;

        /**
         * Stores applicationComponent before initialize() runs; initialize() itself works only
         * from its parameters.
         */
        private SearchComponentImpl(SearchModule searchModuleParam, ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
            initialize(searchModuleParam, applicationComponentParam);
        }

        /**
         * Assignment order matters. Each create() call captures the current value of the provider
         * fields it is given, so a provider must be assigned before any factory that depends on
         * it. For example, provideSearchServiceProvider is set before it is handed to the
         * presenter factory; swapping those two statements would capture null.
         */
        private void initialize(final SearchModule searchModuleParam,
                                final ApplicationComponent applicationComponentParam) {
            // These adapters do not cache; each get() asks applicationComponent again.
            this.eventBusProvider = new EventBusProvider(applicationComponentParam);
            this.parseFunctionApiProvider = new ParseFunctionApiProvider(applicationComponentParam);
            this.libraryServiceProvider = new LibraryServiceProvider(applicationComponentParam);
            // DoubleCheck.provider makes the first get() build the SearchService, and every later
            // call returns that same instance, matching the @SearchScope on the module method.
            this.provideSearchServiceProvider = DoubleCheck.provider
                    (SearchModule_ProvideSearchServiceFactory
                            .create(searchModuleParam, parseFunctionApiProvider, libraryServiceProvider));
            // The presenter depends on the cached search service, so the first presenter request
            // also builds the service.
            this.provideSearchPresenterProvider = DoubleCheck.provider
                    (SearchModule_ProvideSearchPresenterFactory
                            .create(searchModuleParam, eventBusProvider,
                                    provideSearchServiceProvider, libraryServiceProvider));
            this.contextProvider = new ContextProvider(applicationComponentParam);
            this.configProvider = new ConfigProvider(applicationComponentParam);
            // FilterService reads Context, Config and LibraryService through the non-caching
            // adapters, but is itself cached once built.
            this.provideFilterServiceProvider = DoubleCheck.provider
                    (SearchModule_ProvideFilterServiceFactory
                            .create(searchModuleParam, contextProvider, configProvider, libraryServiceProvider));
            // The filter service is the presenter's only provider dependency; the query builder
            // comes from the module itself.
            this.provideFilterPresenterProvider = DoubleCheck.provider
                    (SearchModule_ProvideFilterPresenterFactory
                            .create(searchModuleParam, provideFilterServiceProvider));
        }

        @Override
        public void inject(SearchActivity target) {
            injectSearchActivity(target);
        }

        @Override
        public void inject(FilterFragment target) {
            injectFilterFragment(target);
        }

        /**
         * The user service is set first, and a null from userService() throws NullPointerException
         * before the presenter is touched. The presenter comes from the cached provider, so an
         * activity recreated and injected through the same component receives the existing
         * presenter.
         */
        private SearchActivity injectSearchActivity(SearchActivity instance) {
            BaseActivity_MembersInjector
                    .injectUserService(instance, Preconditions
                            .checkNotNullFromComponent(applicationComponent.userService()));
            SearchActivity_MembersInjector
                    .injectPresenter(instance, provideSearchPresenterProvider.get());
            return instance;
        }

        /**
         * Each application lookup is null-checked and throws NullPointerException if it returns
         * null. eventBus() is called twice, once for the base-fragment injection and once for the
         * filter-fragment injection. The presenter, and through it the FilterService, is built on
         * the first call and reused after that.
         */
        private FilterFragment injectFilterFragment(FilterFragment instance) {
            BaseFragment_MembersInjector
                    .injectEventBus(instance, Preconditions
                            .checkNotNullFromComponent(applicationComponent.eventBus()));
            BaseFragment_MembersInjector
                    .injectContext(instance, Preconditions
                            .checkNotNullFromComponent(applicationComponent.context()));
            FilterFragment_MembersInjector
                    .injectLifeCycle(instance, Preconditions
                            .checkNotNullFromComponent(applicationComponent.mvpLifeCycle()));
            FilterFragment_MembersInjector
                    .injectPresenter(instance, provideFilterPresenterProvider.get());
            FilterFragment_MembersInjector
                    .injectEventBus(instance, Preconditions
                            .checkNotNullFromComponent(applicationComponent.eventBus()));
            return instance;
        }

        /**
         * The five adapter classes below share one shape: they keep the application component and
         * forward each get() to one of its accessors, with a null check.
         */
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

        private static final class ConfigProvider implements Provider<Config> {
            private final ApplicationComponent applicationComponent;

            ConfigProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public Config get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.config());
            }
        }
    }

    /**
     * Both setters must be called before build(), and each rejects null at once with
     * NullPointerException.
     */
    public static final class Builder {
        private SearchModule searchModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder searchModule(SearchModule searchModule) {
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type if either setter was skipped. Each
         * call returns a new component with its own set of cached objects.
         */
        public SearchComponent build() {
            Preconditions.checkBuilderRequirement(searchModule, SearchModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new SearchComponentImpl(searchModule, applicationComponent);
        }
    }
}
