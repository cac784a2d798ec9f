/*
 * Dagger Factory that builds GetCountriesListUseCase from a CountiesListProvider obtained through
 * a javax.inject Provider; get() resolves it and delegates to newInstance, which calls the
 * constructor.
 */
package com.quatetro.domain.usecase.extradata;

import com.quatetro.domain.contract.resource.CountiesListProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountriesListUseCase_Factory implements Factory<GetCountriesListUseCase> {
  private final Provider<CountiesListProvider> countiesListProvider;

  public GetCountriesListUseCase_Factory(Provider<CountiesListProvider> countiesListProvider) {
    this.countiesListProvider = countiesListProvider;
  }

  @Override
  public GetCountriesListUseCase get() {
    // A new GetCountriesListUseCase is made per call; the factory itself keeps only the provider
    // reference.
    return newInstance(countiesListProvider.get());
  }

  public static GetCountriesListUseCase_Factory create(
      Provider<CountiesListProvider> countiesListProvider) {
    return new GetCountriesListUseCase_Factory(countiesListProvider);
  }

  public static GetCountriesListUseCase newInstance(CountiesListProvider countiesListProvider) {
    return new GetCountriesListUseCase(countiesListProvider);
  }
}
