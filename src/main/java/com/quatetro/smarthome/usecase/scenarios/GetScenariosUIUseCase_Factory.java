/*
 * Supplies GetScenariosUIUseCase instances, which combine the scenarios data section, the
 * current-location use case and a feature toggle provider. All three are stored as providers at
 * construction. They are resolved together on each get and passed to newInstance in that same
 * order.
 */
package com.quatetro.smarthome.usecase.scenarios;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScenariosUIUseCase_Factory implements Factory<GetScenariosUIUseCase> {
  private final Provider<DataSource.ScenariosSection> scenariosSectionProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  /**
   * A javax.inject Provider wrapping a FeatureToggleProvider. get calls it once for each use case
   * it builds.
   */
  private final Provider<FeatureToggleProvider> featureToggleProvider;

  public GetScenariosUIUseCase_Factory(
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.scenariosSectionProvider = scenariosSectionProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public GetScenariosUIUseCase get() {
    // Three provider lookups run on every call, left to right. If any of them throws, no use case
    // is created.
    return newInstance(scenariosSectionProvider.get(), getCurrentLocationProvider.get(), featureToggleProvider.get());
  }

  public static GetScenariosUIUseCase_Factory create(
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new GetScenariosUIUseCase_Factory(scenariosSectionProvider, getCurrentLocationProvider, featureToggleProvider);
  }

  public static GetScenariosUIUseCase newInstance(DataSource.ScenariosSection scenariosSection,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      FeatureToggleProvider featureToggleProvider) {
    return new GetScenariosUIUseCase(scenariosSection, getCurrentLocationUseCase, featureToggleProvider);
  }
}
