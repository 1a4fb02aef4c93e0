/*
 * Supplies FileManager through ApplicationModule.provideFileManager, which builds one from the
 * module's Context. The factory holds nothing but the module.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.cache.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFileManagerFactory implements Factory<FileManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFileManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Goes back to the module on every call, creating a new FileManager each time.
   */
  @Override
  public FileManager get() {
    return provideFileManager(module);
  }

  public static ApplicationModule_ProvideFileManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileManagerFactory(module);
  }

  /**
   * A null return is rejected with a NullPointerException.
   */
  public static FileManager provideFileManager(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFileManager());
  }
}
