/*
 * Supplies HenleDownloadManager through ApplicationModule.provideLibraryDownloadManager, which
 * builds it from the module Context. That makes it the binding LibraryService receives as its
 * download manager.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.library.sync.HenleDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLibraryDownloadManagerFactory implements Factory<HenleDownloadManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLibraryDownloadManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again and so constructs a new download manager.
   */
  @Override
  public HenleDownloadManager get() {
    return provideLibraryDownloadManager(module);
  }

  public static ApplicationModule_ProvideLibraryDownloadManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideLibraryDownloadManagerFactory(module);
  }

  /**
   * Null from the module method becomes a NullPointerException.
   */
  public static HenleDownloadManager provideLibraryDownloadManager(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLibraryDownloadManager());
  }
}
