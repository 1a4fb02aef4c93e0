/*
 * Supplies the EventBus binding. ApplicationModule.provideEventBus picks the concrete AppEventBus,
 * so users of this factory see only the EventBus interface.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.services.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEventBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static ApplicationModule_ProvideEventBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideEventBusFactory(module);
  }

  /**
   * A null from the module method raises a NullPointerException here instead of passing onward.
   */
  public static EventBus provideEventBus(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideEventBus());
  }
}
