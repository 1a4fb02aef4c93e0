/*
 * Supplies the MainPresenter, through a method named provideSplashPresenter, which the
 * ApplicationModule builds from seven services: EventBus, LibraryService, CreditService,
 * AboutService, SplashService, PlaylistService and PreferenceService. Construction only records
 * the seven providers. get() resolves every one of them and passes them, with the module, to the
 * static provideSplashPresenter, which calls the module and turns a null result into a
 * NullPointerException. No presenter is kept here, so each get() call reaches the module again.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.about.sync.AboutService;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.splash.MainPresenter;
import com.telvovan.henle.splash.SplashService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSplashPresenterFactory implements Factory<MainPresenter> {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LibraryService> libraryServiceProvider;

  private final Provider<CreditService> creditServiceProvider;

  private final Provider<AboutService> aboutServiceProvider;

  private final Provider<SplashService> splashServiceProvider;

  private final Provider<PlaylistService> playlistServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * Each provider parameter is stored in the field of the same name. create() and get() rely on
   * this same parameter order.
   */
  public ApplicationModule_ProvideSplashPresenterFactory(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<LibraryService> libraryServiceProvider, Provider<CreditService> creditServiceProvider, Provider<AboutService> aboutServiceProvider, Provider<SplashService> splashServiceProvider, Provider<PlaylistService> playlistServiceProvider, Provider<PreferenceService> preferenceServiceProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.libraryServiceProvider = libraryServiceProvider;
    this.creditServiceProvider = creditServiceProvider;
    this.aboutServiceProvider = aboutServiceProvider;
    this.splashServiceProvider = splashServiceProvider;
    this.playlistServiceProvider = playlistServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public MainPresenter get() {
    // All seven dependencies are resolved before the module runs, left to right from event bus to
    // preference service. If any provider throws, the presenter is not built and the providers
    // after it are not called.
    return provideSplashPresenter(module, eventBusProvider.get(), libraryServiceProvider.get(), creditServiceProvider.get(), aboutServiceProvider.get(), splashServiceProvider.get(), playlistServiceProvider.get(), preferenceServiceProvider.get());
  }

  public static ApplicationModule_ProvideSplashPresenterFactory create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<LibraryService> libraryServiceProvider, Provider<CreditService> creditServiceProvider, Provider<AboutService> aboutServiceProvider, Provider<SplashService> splashServiceProvider, Provider<PlaylistService> playlistServiceProvider, Provider<PreferenceService> preferenceServiceProvider) {
    return new ApplicationModule_ProvideSplashPresenterFactory(module, eventBusProvider, libraryServiceProvider, creditServiceProvider, aboutServiceProvider, splashServiceProvider, playlistServiceProvider, preferenceServiceProvider);
  }

  /**
   * Parameters follow the module method's order exactly. Each has a distinct type, so mixing two
   * of them up fails to compile.
   */
  public static MainPresenter provideSplashPresenter(ApplicationModule instance, EventBus eventBus, LibraryService libraryService, CreditService creditService, AboutService aboutService, SplashService splashService, PlaylistService playlistService, PreferenceService preferenceService) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplashPresenter(eventBus, libraryService, creditService, aboutService, splashService, playlistService, preferenceService));
  }
}
