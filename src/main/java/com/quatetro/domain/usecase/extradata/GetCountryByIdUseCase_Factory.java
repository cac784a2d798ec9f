/*
 * Dagger Factory for GetCountryByIdUseCase with the same single dependency, a
 * CountiesListProvider, as GetCountriesListUseCase_Factory; get() resolves it and passes it to
 * newInstance.
 */
package com.quatetro.domain.usecase.extradata;

import com.quatetro.domain.contract.resource.CountiesListProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountryByIdUseCase_Factory implements Factory<GetCountryByIdUseCase> {
  private final Provider<CountiesListProvider> countiesListProvider;

  public GetCountryByIdUseCase_Factory(Provider<CountiesListProvider> countiesListProvider) {
    this.countiesListProvider = countiesListProvider;
  }

  @Override
  public GetCountryByIdUseCase get() {
    return newInstance(countiesListProvider.get());
  }

  public static GetCountryByIdUseCase_Factory create(
      Provider<CountiesListProvider> countiesListProvider) {
    return new GetCountryByIdUseCase_Factory(countiesListProvider);
  }

  public static GetCountryByIdUseCase newInstance(CountiesListProvider countiesListProvider) {
    // Constructs directly from a ready CountiesListProvider, bypassing any Provider; each call
    // gives a separate instance.
    return new GetCountryByIdUseCase(countiesListProvider);
  }
}
