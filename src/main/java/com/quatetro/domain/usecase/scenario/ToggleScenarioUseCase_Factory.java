/*
 * Builds ToggleScenarioUseCase instances for Dagger from five dependencies: the scenarios and
 * location data sections, and the arm, disarm and current-location use cases. The constructor and
 * create() only store the providers, so nothing is resolved until get() runs. Each get() asks
 * every provider once and passes the results to newInstance(), which calls the use case
 * constructor.
 */
package com.quatetro.domain.usecase.scenario;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.ArmLocationUseCase;
import com.quatetro.domain.usecase.location.DisarmLocationUseCase;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleScenarioUseCase_Factory implements Factory<ToggleScenarioUseCase> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up at get() time.
   */
  private final Provider<DataSource.ScenariosSection> scenariosSectionProvider;

  private final Provider<ArmLocationUseCase> armLocationProvider;

  private final Provider<DisarmLocationUseCase> disarmLocationProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<DataSource.LocationSection> locationSectionProvider;

  public ToggleScenarioUseCase_Factory(
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<ArmLocationUseCase> armLocationProvider,
      Provider<DisarmLocationUseCase> disarmLocationProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<DataSource.LocationSection> locationSectionProvider) {
    this.scenariosSectionProvider = scenariosSectionProvider;
    this.armLocationProvider = armLocationProvider;
    this.disarmLocationProvider = disarmLocationProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.locationSectionProvider = locationSectionProvider;
  }

  @Override
  public ToggleScenarioUseCase get() {
    // Java evaluates these arguments left to right, so the scenarios section is fetched first and
    // the location section last. If any provider throws, the providers after it are not asked and
    // no use case is built. A null provider field fails here with a NullPointerException, not at
    // construction.
    return newInstance(scenariosSectionProvider.get(), armLocationProvider.get(), disarmLocationProvider.get(), getCurrentLocationProvider.get(), locationSectionProvider.get());
  }

  public static ToggleScenarioUseCase_Factory create(
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<ArmLocationUseCase> armLocationProvider,
      Provider<DisarmLocationUseCase> disarmLocationProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<DataSource.LocationSection> locationSectionProvider) {
    return new ToggleScenarioUseCase_Factory(scenariosSectionProvider, armLocationProvider, disarmLocationProvider, getCurrentLocationProvider, locationSectionProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the use case without providers.
   * The argument order must match the use case constructor.
   */
  public static ToggleScenarioUseCase newInstance(
      DataSource.ScenariosSection scenariosSection, ArmLocationUseCase armLocation,
      DisarmLocationUseCase disarmLocation, GetCurrentLocationUseCase getCurrentLocation,
      DataSource.LocationSection locationSection) {
    return new ToggleScenarioUseCase(scenariosSection, armLocation, disarmLocation, getCurrentLocation, locationSection);
  }
}
