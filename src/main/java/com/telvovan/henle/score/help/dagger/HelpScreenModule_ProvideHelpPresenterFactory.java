/*
 * Adapts HelpScreenModule's presenter method to a Provider. Each get() asks the module for a new
 * presenter and caches nothing; the component adds caching by wrapping this factory in
 * DoubleCheck.
 */
package com.telvovan.henle.score.help.dagger;

import com.telvovan.henle.score.help.HelpScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpScreenModule_ProvideHelpPresenterFactory implements Factory<HelpScreenPresenter> {
  private final HelpScreenModule module;

  public HelpScreenModule_ProvideHelpPresenterFactory(HelpScreenModule module) {
    this.module = module;
  }

  @Override
  public HelpScreenPresenter get() {
    return provideHelpPresenter(module);
  }

  public static HelpScreenModule_ProvideHelpPresenterFactory create(HelpScreenModule module) {
    return new HelpScreenModule_ProvideHelpPresenterFactory(module);
  }

  public static HelpScreenPresenter provideHelpPresenter(HelpScreenModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpPresenter());
  }
}
