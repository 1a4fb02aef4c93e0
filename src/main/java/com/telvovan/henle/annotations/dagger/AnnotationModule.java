/*
 * Supplies the annotation presenter and wires the annotation activity into a component that is
 * kept in the shared components registry under the component's key.
 */
package com.telvovan.henle.annotations.dagger;

import android.content.Context;
import android.os.Bundle;

import com.telvovan.henle.annotations.AnnotationActivity;
import com.telvovan.henle.annotations.AnnotationPresenter;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;

import dagger.Module;
import dagger.Provides;

@SuppressWarnings("unused")
@Module
public class AnnotationModule {
    /**
     * Scoped, so one component hands out the same presenter instance for its whole life.
     */
    @AnnotationScope
    @Provides
    public AnnotationPresenter provideAnnotationPresenter(Context context, EventBus eventBus, PreferenceService preferenceService) {
        return new AnnotationPresenter(context, eventBus, preferenceService);
    }

    public static void inject(AnnotationActivity annotationActivity, Bundle savedInstanceState) {
        final AnnotationComponent component;
        // Reuses the stored component only when restoring from saved state, so the activity keeps
        // its previous presenter when it is recreated; a fresh start always builds and registers a
        // new component.
        if (ComponentsManager.get().containsComponent(AnnotationComponent.KEY) && savedInstanceState != null) {
            component = (AnnotationComponent) ComponentsManager.get().getBaseComponent(AnnotationComponent.KEY);
            component.inject(annotationActivity);
        } else {
           ApplicationComponent applicationComponent = ComponentsManager.get().getAppComponent();
            AnnotationModule annotationModule = new AnnotationModule();
            component = DaggerAnnotationComponent.builder().applicationComponent(applicationComponent).annotationModule(annotationModule).build();
            // Stored before injecting, so a later restore with saved state can find it.
            ComponentsManager.get().putBaseComponent(AnnotationComponent.KEY, component);
            component.inject(annotationActivity);
        }
    }
}
