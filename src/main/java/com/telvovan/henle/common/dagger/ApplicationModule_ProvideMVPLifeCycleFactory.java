/*
 * Supplies an MVPLifeCycle by delegating to the held ApplicationModule's provideMVPLifeCycle, with
 * no other inputs. The instance method get() and the static provideMVPLifeCycle share that one
 * path, so callers may use either.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.mvp.MVPLifeCycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMVPLifeCycleFactory implements Factory<MVPLifeCycle> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMVPLifeCycleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MVPLifeCycle get() {
    return provideMVPLifeCycle(module);
  }

  public static ApplicationModule_ProvideMVPLifeCycleFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMVPLifeCycleFactory(module);
  }

  public static MVPLifeCycle provideMVPLifeCycle(ApplicationModule instance) {
    // Throws NullPointerException if the module returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMVPLifeCycle());
  }
}
