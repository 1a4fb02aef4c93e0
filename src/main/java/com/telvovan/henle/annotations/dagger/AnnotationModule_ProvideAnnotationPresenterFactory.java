/*
 * Adapts the module's presenter method to the injection framework's Factory interface. It holds
 * the module and one provider per dependency, and each get call fetches a context, event bus and
 * preference service from those providers and passes them to the module.
 */
package com.telvovan.henle.annotations.dagger;

import android.content.Context;

import com.telvovan.henle.annotations.AnnotationPresenter;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unused", "WeakerAccess", "ClassTooDeepInInheritanceTree"})
public final class AnnotationModule_ProvideAnnotationPresenterFactory implements Factory<AnnotationPresenter> {
  private final AnnotationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  public AnnotationModule_ProvideAnnotationPresenterFactory(
      AnnotationModule module,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  // Calls the module every time; a single instance is kept only when the component wraps this
  // factory in DoubleCheck.
  @Override
  public AnnotationPresenter get() {
    return provideAnnotationPresenter(module, contextProvider.get(), eventBusProvider.get(), preferenceServiceProvider.get());
  }

  // Static entry point the component uses to build this factory.
  public static AnnotationModule_ProvideAnnotationPresenterFactory create(
      AnnotationModule module,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    return new AnnotationModule_ProvideAnnotationPresenterFactory(module, contextProvider, eventBusProvider, preferenceServiceProvider);
  }

  // Throws a NullPointerException if the module method returns null, since a provides method may
  // not return null here.
  public static AnnotationPresenter provideAnnotationPresenter(AnnotationModule instance,
      Context context, EventBus eventBus, PreferenceService preferenceService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnnotationPresenter(context, eventBus, preferenceService));
  }
}
