/*
 * Builds a ScenarioDetailViewModel from the scenarios data section and four use cases: reading the
 * current location, setting its id, toggling a scenario and awaiting arm or disarm of the current
 * location. The five providers are stored at construction. Each get() reads them in that order and
 * passes the results to newInstance, which forwards them by position to the constructor.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase;
import com.quatetro.domain.usecase.scenario.ToggleScenarioUseCase;
import com.quatetro.smarthome.usecase.scenarios.AwaitArmDisarmCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScenarioDetailViewModel_Factory implements Factory<ScenarioDetailViewModel> {
  /**
   * Here the data section is the first argument, while in the rooms factory it is the last, so
   * this order must stay matched to the ScenarioDetailViewModel constructor itself.
   */
  private final Provider<DataSource.ScenariosSection> scenariosSectionProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider;

  private final Provider<ToggleScenarioUseCase> toggleScenarioUseCaseProvider;

  /**
   * The field is named awaitArmDisarmLocation while its type is
   * AwaitArmDisarmCurrentLocationUseCase; the constructor receives it as the fifth argument.
   */
  private final Provider<AwaitArmDisarmCurrentLocationUseCase> awaitArmDisarmLocationProvider;

  public ScenarioDetailViewModel_Factory(Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider,
      Provider<ToggleScenarioUseCase> toggleScenarioUseCaseProvider,
      Provider<AwaitArmDisarmCurrentLocationUseCase> awaitArmDisarmLocationProvider) {
    this.scenariosSectionProvider = scenariosSectionProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.setCurrentLocationIdProvider = setCurrentLocationIdProvider;
    this.toggleScenarioUseCaseProvider = toggleScenarioUseCaseProvider;
    this.awaitArmDisarmLocationProvider = awaitArmDisarmLocationProvider;
  }

  @Override
  public ScenarioDetailViewModel get() {
    // Each call reads every provider once. For example, two get() calls query each of the five
    // providers twice and return two distinct view model objects, since newInstance always uses
    // new.
    return newInstance(scenariosSectionProvider.get(), getCurrentLocationProvider.get(), setCurrentLocationIdProvider.get(), toggleScenarioUseCaseProvider.get(), awaitArmDisarmLocationProvider.get());
  }

  public static ScenarioDetailViewModel_Factory create(
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider,
      Provider<ToggleScenarioUseCase> toggleScenarioUseCaseProvider,
      Provider<AwaitArmDisarmCurrentLocationUseCase> awaitArmDisarmLocationProvider) {
    return new ScenarioDetailViewModel_Factory(scenariosSectionProvider, getCurrentLocationProvider, setCurrentLocationIdProvider, toggleScenarioUseCaseProvider, awaitArmDisarmLocationProvider);
  }

  /**
   * Usable without any provider when the caller already holds the dependencies; no value is
   * checked or transformed on the way to the constructor.
   */
  public static ScenarioDetailViewModel newInstance(DataSource.ScenariosSection scenariosSection,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      SetCurrentLocationIdUseCase setCurrentLocationIdUseCase,
      ToggleScenarioUseCase toggleScenarioUseCase,
      AwaitArmDisarmCurrentLocationUseCase awaitArmDisarmLocationUseCase) {
    return new ScenarioDetailViewModel(scenariosSection, getCurrentLocationUseCase, setCurrentLocationIdUseCase, toggleScenarioUseCase, awaitArmDisarmLocationUseCase);
  }
}
