/*
 * Hands Dagger a PositionService from ScoreModule.providePositionService, which takes no
 * dependencies, so only the module is stored. Both get and the static providePositionService throw
 * if the module returns null.
 */
package com.telvovan.henle.score.dagger;

import com.telvovan.henle.score.PositionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreModule_ProvidePositionServiceFactory implements Factory<PositionService> {
  private final ScoreModule module;

  public ScoreModule_ProvidePositionServiceFactory(ScoreModule module) {
    this.module = module;
  }

  @Override
  public PositionService get() {
    return Preconditions.checkNotNullFromProvides(module.providePositionService());
  }

  public static ScoreModule_ProvidePositionServiceFactory create(ScoreModule module) {
    return new ScoreModule_ProvidePositionServiceFactory(module);
  }

  /**
   * For callers that hold the module directly; no provider is involved.
   */
  public static PositionService providePositionService(ScoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePositionService());
  }
}
