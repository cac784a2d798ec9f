/*
 * Dagger factory for SelectScenarioTemplateViewModel, which has a single dependency. get() reads
 * the stored GetCurrentLocationUseCase provider once and passes the result to newInstance, which
 * calls the view model constructor.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.selection;

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectScenarioTemplateViewModel_Factory implements Factory<SelectScenarioTemplateViewModel> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  public SelectScenarioTemplateViewModel_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
  }

  /**
   * Creates a new view model on every call and queries the provider again each time.
   */
  @Override
  public SelectScenarioTemplateViewModel get() {
    return newInstance(getCurrentLocationProvider.get());
  }

  public static SelectScenarioTemplateViewModel_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    return new SelectScenarioTemplateViewModel_Factory(getCurrentLocationProvider);
  }

  /**
   * Usable without a provider when the use case is already at hand.
   */
  public static SelectScenarioTemplateViewModel newInstance(GetCurrentLocationUseCase gcluc) {
    return new SelectScenarioTemplateViewModel(gcluc);
  }
}
