/*
 * Supplies SignupViewModel instances from two providers, one for the countries list use case and
 * one for registration. get fetches both and passes them to newInstance.
 */
package com.quatetro.smarthome.ui.screen.auth.register;

import com.quatetro.domain.usecase.auth.RegisterUseCase;
import com.quatetro.domain.usecase.extradata.GetCountriesListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<GetCountriesListUseCase> getCountriesListUseCaseProvider;

  private final Provider<RegisterUseCase> registerUseCaseProvider;

  public SignupViewModel_Factory(Provider<GetCountriesListUseCase> getCountriesListUseCaseProvider,
      Provider<RegisterUseCase> registerUseCaseProvider) {
    this.getCountriesListUseCaseProvider = getCountriesListUseCaseProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
  }

  @Override
  public SignupViewModel get() {
    // The countries provider is resolved before the register provider, matching the constructor's
    // parameter order.
    return newInstance(getCountriesListUseCaseProvider.get(), registerUseCaseProvider.get());
  }

  public static SignupViewModel_Factory create(
      Provider<GetCountriesListUseCase> getCountriesListUseCaseProvider,
      Provider<RegisterUseCase> registerUseCaseProvider) {
    return new SignupViewModel_Factory(getCountriesListUseCaseProvider, registerUseCaseProvider);
  }

  /**
   * Builds the view model directly from use cases already obtained, with no provider involved.
   */
  public static SignupViewModel newInstance(GetCountriesListUseCase gcluc, RegisterUseCase ruc) {
    return new SignupViewModel(gcluc, ruc);
  }
}
