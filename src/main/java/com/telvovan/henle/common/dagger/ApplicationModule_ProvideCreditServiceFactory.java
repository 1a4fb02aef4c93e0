/*
 * Supplies CreditService via ApplicationModule.provideCreditService, which builds it from the
 * module Context. Because that method takes no parameters, the factory needs no providers.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.services.credits.CreditService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCreditServiceFactory implements Factory<CreditService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCreditServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Every call reaches the module again, so each call constructs another CreditService.
   */
  @Override
  public CreditService get() {
    return provideCreditService(module);
  }

  public static ApplicationModule_ProvideCreditServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCreditServiceFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null return into a NullPointerException.
   */
  public static CreditService provideCreditService(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCreditService());
  }
}
