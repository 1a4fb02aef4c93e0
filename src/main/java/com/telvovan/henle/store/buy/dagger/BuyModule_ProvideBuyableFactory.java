/*
 * Hands out the Buyable held by a BuyModule, and fails with NullPointerException when that module
 * was created with a null Buyable, since provideBuyable returns its field unchanged.
 */
package com.telvovan.henle.store.buy.dagger;

import com.telvovan.henle.api.model.Buyable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyModule_ProvideBuyableFactory implements Factory<Buyable> {
  private final BuyModule module;

  public BuyModule_ProvideBuyableFactory(BuyModule module) {
    this.module = module;
  }

  @Override
  public Buyable get() {
    return provideBuyable(module);
  }

  public static BuyModule_ProvideBuyableFactory create(BuyModule module) {
    return new BuyModule_ProvideBuyableFactory(module);
  }

  public static Buyable provideBuyable(BuyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuyable());
  }
}
