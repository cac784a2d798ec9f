/*
 * Builds SelectBrandViewModel instances from a RedAtomBrandsUseCase provider. get reads the
 * provider each time it is called and passes the result to newInstance.
 */
package com.quatetro.smarthome.ui.screen.redatom.brand;

import com.quatetro.domain.usecase.redatom.RedAtomBrandsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBrandViewModel_Factory implements Factory<SelectBrandViewModel> {
  private final Provider<RedAtomBrandsUseCase> getBrandsProvider;

  public SelectBrandViewModel_Factory(Provider<RedAtomBrandsUseCase> getBrandsProvider) {
    this.getBrandsProvider = getBrandsProvider;
  }

  @Override
  public SelectBrandViewModel get() {
    return newInstance(getBrandsProvider.get());
  }

  public static SelectBrandViewModel_Factory create(
      Provider<RedAtomBrandsUseCase> getBrandsProvider) {
    return new SelectBrandViewModel_Factory(getBrandsProvider);
  }

  /**
   * Constructs a new view model on every call, for callers that already hold the use case and need
   * no provider.
   */
  public static SelectBrandViewModel newInstance(RedAtomBrandsUseCase redAtomBrandsUseCase) {
    return new SelectBrandViewModel(redAtomBrandsUseCase);
  }
}
