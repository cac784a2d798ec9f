/*
 * Builds GetAppVersionNameUseCase objects for Dagger, holding only a ProductFlavorDataProvider
 * provider. The provider stays unresolved until get(), which resolves it and hands the value to
 * newInstance. newInstance can also be called directly with a ready value, bypassing providers.
 */
package com.quatetro.domain.usecase.app;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppVersionNameUseCase_Factory implements Factory<GetAppVersionNameUseCase> {
  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  public GetAppVersionNameUseCase_Factory(
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    this.productFlavorDataProvider = productFlavorDataProvider;
  }

  /**
   * Nothing is cached here, so each call constructs a new use case.
   */
  @Override
  public GetAppVersionNameUseCase get() {
    return newInstance(productFlavorDataProvider.get());
  }

  public static GetAppVersionNameUseCase_Factory create(
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    return new GetAppVersionNameUseCase_Factory(productFlavorDataProvider);
  }

  public static GetAppVersionNameUseCase newInstance(
      ProductFlavorDataProvider productFlavorDataProvider) {
    return new GetAppVersionNameUseCase(productFlavorDataProvider);
  }
}
