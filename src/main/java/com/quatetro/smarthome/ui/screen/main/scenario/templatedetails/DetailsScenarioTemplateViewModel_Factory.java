/*
 * Dagger factory for DetailsScenarioTemplateViewModel. The constructor keeps providers for the
 * current-location and current-user use cases. get() reads each provider once and passes both
 * values to newInstance, which calls the view model constructor with location first and user
 * second.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.templatedetails;

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsScenarioTemplateViewModel_Factory implements Factory<DetailsScenarioTemplateViewModel> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public DetailsScenarioTemplateViewModel_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  /**
   * Builds a new view model per call and queries both providers again each time.
   */
  @Override
  public DetailsScenarioTemplateViewModel get() {
    return newInstance(getCurrentLocationProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  public static DetailsScenarioTemplateViewModel_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new DetailsScenarioTemplateViewModel_Factory(getCurrentLocationProvider, getCurrentUserUseCaseProvider);
  }

  /**
   * Static entry point for building the view model from use cases already in hand.
   */
  public static DetailsScenarioTemplateViewModel newInstance(GetCurrentLocationUseCase gcluc,
      GetCurrentUserUseCase gcuuc) {
    return new DetailsScenarioTemplateViewModel(gcluc, gcuuc);
  }
}
