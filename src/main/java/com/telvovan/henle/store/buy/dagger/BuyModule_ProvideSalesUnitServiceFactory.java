/*
 * Produces a BuyService from the module and five providers: the Henle API, the S3 API, the Parse
 * function API, the Buyable and the library service. Each get resolves all five in that order and
 * hands them to BuyModule.provideSalesUnitService, which passes them to the BuyService
 * constructor. A null from the module method raises NullPointerException.
 */
package com.telvovan.henle.store.buy.dagger;

import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.store.buy.BuyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyModule_ProvideSalesUnitServiceFactory implements Factory<BuyService> {
  private final BuyModule module;

  private final Provider<HenleApi> apiProvider;

  private final Provider<S3Api> s3ApiProvider;

  private final Provider<ParseFunctionApi> parseFunctionApiProvider;

  /**
   * In the component this is the scoped Buyable provider, so the service receives the same Buyable
   * object the module was built with.
   */
  private final Provider<Buyable> buyableProvider;

  private final Provider<LibraryService> libraryServiceProvider;

  public BuyModule_ProvideSalesUnitServiceFactory(BuyModule module, Provider<HenleApi> apiProvider,
      Provider<S3Api> s3ApiProvider, Provider<ParseFunctionApi> parseFunctionApiProvider,
      Provider<Buyable> buyableProvider, Provider<LibraryService> libraryServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.s3ApiProvider = s3ApiProvider;
    this.parseFunctionApiProvider = parseFunctionApiProvider;
    this.buyableProvider = buyableProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  @Override
  public BuyService get() {
    // Arguments are evaluated left to right, so if any provider throws, the later ones are not
    // called and no BuyService is created.
    return provideSalesUnitService(module, apiProvider.get(), s3ApiProvider.get(), parseFunctionApiProvider.get(), buyableProvider.get(), libraryServiceProvider.get());
  }

  public static BuyModule_ProvideSalesUnitServiceFactory create(BuyModule module,
      Provider<HenleApi> apiProvider, Provider<S3Api> s3ApiProvider,
      Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<Buyable> buyableProvider,
      Provider<LibraryService> libraryServiceProvider) {
    return new BuyModule_ProvideSalesUnitServiceFactory(module, apiProvider, s3ApiProvider, parseFunctionApiProvider, buyableProvider, libraryServiceProvider);
  }

  /**
   * The parameter named amazonApi is the S3Api dependency, and it lands in BuyService's second
   * constructor slot.
   */
  public static BuyService provideSalesUnitService(BuyModule instance, HenleApi henleApi,
      S3Api amazonApi, ParseFunctionApi parseFunctionApi, Buyable buyable,
      LibraryService libraryService) {
    return Preconditions.checkNotNullFromProvides(instance.provideSalesUnitService(henleApi, amazonApi, parseFunctionApi, buyable, libraryService));
  }
}
