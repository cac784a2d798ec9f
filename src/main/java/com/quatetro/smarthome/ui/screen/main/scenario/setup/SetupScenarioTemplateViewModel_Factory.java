/*
 * Dagger factory for SetupScenarioTemplateViewModel. get() takes one GetCurrentLocationUseCase
 * from the provider stored at construction and passes it to newInstance, which runs the view model
 * constructor.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.setup;

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupScenarioTemplateViewModel_Factory implements Factory<SetupScenarioTemplateViewModel> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  public SetupScenarioTemplateViewModel_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
  }

  /**
   * Each call returns a separate view model and asks the provider again.
   */
  @Override
  public SetupScenarioTemplateViewModel get() {
    return newInstance(getCurrentLocationProvider.get());
  }

  public static SetupScenarioTemplateViewModel_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    return new SetupScenarioTemplateViewModel_Factory(getCurrentLocationProvider);
  }

  /**
   * Static, so a view model can be built from an existing use case without any provider.
   */
  public static SetupScenarioTemplateViewModel newInstance(GetCurrentLocationUseCase gcluc) {
    return new SetupScenarioTemplateViewModel(gcluc);
  }
}
