/*
 * Declares the dependency graph for the annotation screen, which takes its shared services from
 * the application component and injects the annotation activity.
 */
package com.telvovan.henle.annotations.dagger;

import com.telvovan.henle.annotations.AnnotationActivity;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;

import dagger.Component;

@AnnotationScope
@Component(dependencies = ApplicationComponent.class, modules = AnnotationModule.class)
public interface AnnotationComponent extends BaseComponent {

    /**
     * Registry key: the interface's simple class name.
     */
    String KEY = createKey();

    void inject(AnnotationActivity annotationActivity);

    static String createKey() {
        return AnnotationComponent.class.getSimpleName();
    }
}
