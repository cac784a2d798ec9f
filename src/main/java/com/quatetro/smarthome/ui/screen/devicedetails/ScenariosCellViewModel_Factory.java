/*
 * Produces ScenariosCellViewModel objects for Dagger. get() takes a GetScenariosUIUseCase from the
 * stored provider, and newInstance passes it to the constructor.
 */
package com.quatetro.smarthome.ui.screen.devicedetails;

import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScenariosCellViewModel_Factory implements Factory<ScenariosCellViewModel> {
  private final Provider<GetScenariosUIUseCase> getScenariosProvider;

  public ScenariosCellViewModel_Factory(Provider<GetScenariosUIUseCase> getScenariosProvider) {
    this.getScenariosProvider = getScenariosProvider;
  }

  /**
   * Returns a new view model on every call. The use case is fetched anew each time.
   */
  @Override
  public ScenariosCellViewModel get() {
    return newInstance(getScenariosProvider.get());
  }

  public static ScenariosCellViewModel_Factory create(
      Provider<GetScenariosUIUseCase> getScenariosProvider) {
    return new ScenariosCellViewModel_Factory(getScenariosProvider);
  }

  /**
   * Builds the view model directly from a use case the caller already has, with no provider
   * involved.
   */
  public static ScenariosCellViewModel newInstance(GetScenariosUIUseCase getScenarios) {
    return new ScenariosCellViewModel(getScenarios);
  }
}
