/*
 * Builds a ScenarioViewModel from seven dependencies: the scenario UI list use case, scenario
 * toggling, the compact-view setter and getter, arm or disarm waiting for the current location,
 * the scenarios data section and the current location getter. The factory keeps one provider per
 * dependency. get() resolves all seven in the constructor's parameter order and passes them to
 * newInstance, which calls the constructor. Several dependency types are shared with
 * ScenarioDetailViewModel_Factory, but the argument order differs between the two view models, so
 * each factory's order must follow its own constructor.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.list;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.scenario.ToggleScenarioUseCase;
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase;
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase;
import com.quatetro.smarthome.usecase.scenarios.AwaitArmDisarmCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScenarioViewModel_Factory implements Factory<ScenarioViewModel> {
  /**
   * Although named getListOfSimpleProvider, it is typed as and used for the GetScenariosUIUseCase,
   * which is the first constructor argument.
   */
  private final Provider<GetScenariosUIUseCase> getListOfSimpleProvider;

  private final Provider<ToggleScenarioUseCase> toggleScenarioUseCaseProvider;

  private final Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider;

  private final Provider<AwaitArmDisarmCurrentLocationUseCase> awaitArmDisarmCurrentLocationProvider;

  private final Provider<DataSource.ScenariosSection> scenariosSectionProvider;

  /**
   * The compact-view getter sits sixth, apart from the setter in third place, because the order
   * mirrors the ScenarioViewModel constructor rather than grouping by feature.
   */
  private final Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  public ScenarioViewModel_Factory(Provider<GetScenariosUIUseCase> getListOfSimpleProvider,
      Provider<ToggleScenarioUseCase> toggleScenarioUseCaseProvider,
      Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider,
      Provider<AwaitArmDisarmCurrentLocationUseCase> awaitArmDisarmCurrentLocationProvider,
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    this.getListOfSimpleProvider = getListOfSimpleProvider;
    this.toggleScenarioUseCaseProvider = toggleScenarioUseCaseProvider;
    this.setCompactViewUseCaseProvider = setCompactViewUseCaseProvider;
    this.awaitArmDisarmCurrentLocationProvider = awaitArmDisarmCurrentLocationProvider;
    this.scenariosSectionProvider = scenariosSectionProvider;
    this.getCompactViewUseCaseProvider = getCompactViewUseCaseProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
  }

  @Override
  public ScenarioViewModel get() {
    // Seven provider reads per call, left to right. No result is cached, so each call yields a new
    // view model built from whatever the providers return at that moment.
    return newInstance(getListOfSimpleProvider.get(), toggleScenarioUseCaseProvider.get(), setCompactViewUseCaseProvider.get(), awaitArmDisarmCurrentLocationProvider.get(), scenariosSectionProvider.get(), getCompactViewUseCaseProvider.get(), getCurrentLocationProvider.get());
  }

  /**
   * Static alternative to the public constructor. Both only store the same seven providers without
   * reading them, so the providers are first queried on the first get().
   */
  public static ScenarioViewModel_Factory create(
      Provider<GetScenariosUIUseCase> getListOfSimpleProvider,
      Provider<ToggleScenarioUseCase> toggleScenarioUseCaseProvider,
      Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider,
      Provider<AwaitArmDisarmCurrentLocationUseCase> awaitArmDisarmCurrentLocationProvider,
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    return new ScenarioViewModel_Factory(getListOfSimpleProvider, toggleScenarioUseCaseProvider, setCompactViewUseCaseProvider, awaitArmDisarmCurrentLocationProvider, scenariosSectionProvider, getCompactViewUseCaseProvider, getCurrentLocationProvider);
  }

  /**
   * Forwards already resolved dependencies unchanged; a caller must keep this seven-argument
   * order.
   */
  public static ScenarioViewModel newInstance(GetScenariosUIUseCase getScenariosUIUseCase,
      ToggleScenarioUseCase toggleScenarioUseCase,
      SetCompactViewUseCase setCompactViewUseCase,
      AwaitArmDisarmCurrentLocationUseCase awaitArmDisarmCurrentLocationUseCase,
      DataSource.ScenariosSection scenariosSection, GetCompactViewUseCase getCompactViewUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase) {
    return new ScenarioViewModel(getScenariosUIUseCase, toggleScenarioUseCase, setCompactViewUseCase, awaitArmDisarmCurrentLocationUseCase, scenariosSection, getCompactViewUseCase, getCurrentLocationUseCase);
  }
}
