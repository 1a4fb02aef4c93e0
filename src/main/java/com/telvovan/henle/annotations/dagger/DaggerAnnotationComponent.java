/*
 * Implements the annotation component. The builder collects an application component and an
 * optional module, and build yields an implementation whose providers read the context, event bus
 * and preference service from the application component on demand. The presenter provider is
 * wrapped so that each component creates one presenter, and inject fills the activity's user
 * service and presenter fields. The presenter is not built until the first inject call.
 */
package com.telvovan.henle.annotations.dagger;

import android.content.Context;

import com.telvovan.henle.annotations.AnnotationActivity;
import com.telvovan.henle.annotations.AnnotationActivity_MembersInjector;
import com.telvovan.henle.annotations.AnnotationPresenter;
import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"ClassTooDeepInInheritanceTree", "WeakerAccess"})
public final class DaggerAnnotationComponent {
    private DaggerAnnotationComponent() {
    }

    // Starts a builder; calling either setter is optional, but build needs the application
    // component.
    public static DaggerAnnotationComponent.Builder builder() {
        return new DaggerAnnotationComponent.Builder();
    }

    public static final class Builder {
        private AnnotationModule annotationModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException rather than at build time.
         */
        public DaggerAnnotationComponent.Builder annotationModule(AnnotationModule annotationModule) {
            this.annotationModule = Preconditions.checkNotNull(annotationModule);
            return this;
        }

        public DaggerAnnotationComponent.Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * A missing module is replaced with a default instance, but a missing application
         * component makes build throw an IllegalStateException.
         */
        public AnnotationComponent build() {
            if (annotationModule == null) {
                this.annotationModule = new AnnotationModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerAnnotationComponent.AnnotationComponentImpl(this);
        }
    }

    private static final class AnnotationComponentImpl implements AnnotationComponent {
        private final ApplicationComponent applicationComponent;

        private final AnnotationComponentImpl annotationComponentImpl = this;

        private Provider<Context> contextProvider;

        private Provider<EventBus> eventBusProvider;

        private Provider<PreferenceService> preferenceServiceProvider;

        private Provider<AnnotationPresenter> provideAnnotationPresenterProvider;

        /**
         * Keeps the application component for the user service lookup in inject and hands the
         * builder to initialize for the other bindings.
         */
        private AnnotationComponentImpl(DaggerAnnotationComponent.Builder builder) {
            this.applicationComponent = builder.applicationComponent;
            initialize(builder);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final DaggerAnnotationComponent.Builder builder) {
            // The three dependency providers only hold the application component; each lookup
            // happens when get is called.
            this.contextProvider = new DaggerAnnotationComponent.AnnotationComponentImpl.ContextProvider(builder.applicationComponent);
            this.eventBusProvider = new DaggerAnnotationComponent.AnnotationComponentImpl.EventBusProvider(builder.applicationComponent);
            this.preferenceServiceProvider = new DaggerAnnotationComponent.AnnotationComponentImpl.PreferenceServiceProvider(builder.applicationComponent);
            // DoubleCheck caches the first presenter built, which together with the scope makes
            // every inject on this component receive the same presenter.
            this.provideAnnotationPresenterProvider = DoubleCheck.provider(AnnotationModule_ProvideAnnotationPresenterFactory.create(builder.annotationModule, contextProvider, eventBusProvider, preferenceServiceProvider));
        }

        @Override
        public void inject(AnnotationActivity annotationActivity) {
            injectAnnotationActivity(annotationActivity);
        }

        /**
         * Sets the user service field declared by the base activity first, then the presenter; a
         * null user service from the application component throws a NullPointerException.
         */
        private AnnotationActivity injectAnnotationActivity(AnnotationActivity instance) {
            BaseActivity_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
            AnnotationActivity_MembersInjector.injectAnnotationPresenter(instance, provideAnnotationPresenterProvider.get());
            return instance;
        }

        /**
         * Fetches the context from the application component on every get and throws a
         * NullPointerException if it returns null.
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

        /**
         * Same pattern for the event bus, read afresh on each call.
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

        /**
         * Same pattern for the preference service.
         */
        private static final class PreferenceServiceProvider implements Provider<PreferenceService> {
            private final ApplicationComponent applicationComponent;

            PreferenceServiceProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public PreferenceService get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.preferenceService());
            }
        }
    }
}
