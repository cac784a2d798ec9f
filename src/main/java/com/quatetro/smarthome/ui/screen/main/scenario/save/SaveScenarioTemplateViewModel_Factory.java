/*
 * Builds SaveScenarioTemplateViewModel instances for Dagger. The constructor stores three
 * providers. Each get() call pulls one value from every provider and hands them to newInstance in
 * location, scenarios, image order, and newInstance calls the view model constructor. create is a
 * static shortcut for the constructor, and newInstance can be called directly with ready-made
 * dependencies.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.save;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveScenarioTemplateViewModel_Factory implements Factory<SaveScenarioTemplateViewModel> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<DataSource.ScenariosSection> scenariosSectionProvider;

  private final Provider<DataSource.UploadImageSection> imageSectionProvider;

  public SaveScenarioTemplateViewModel_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<DataSource.UploadImageSection> imageSectionProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.scenariosSectionProvider = scenariosSectionProvider;
    this.imageSectionProvider = imageSectionProvider;
  }

  /**
   * Each call builds a new view model. Whether the three dependencies are shared between calls
   * depends on how their providers are bound, not on this class.
   */
  @Override
  public SaveScenarioTemplateViewModel get() {
    return newInstance(getCurrentLocationProvider.get(), scenariosSectionProvider.get(), imageSectionProvider.get());
  }

  public static SaveScenarioTemplateViewModel_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<DataSource.UploadImageSection> imageSectionProvider) {
    return new SaveScenarioTemplateViewModel_Factory(getCurrentLocationProvider, scenariosSectionProvider, imageSectionProvider);
  }

  /**
   * Argument order must match the view model constructor: location use case, then scenarios
   * section, then upload image section.
   */
  public static SaveScenarioTemplateViewModel newInstance(
      GetCurrentLocationUseCase gcluc, DataSource.ScenariosSection scenariosSection,
      DataSource.UploadImageSection imageSection) {
    return new SaveScenarioTemplateViewModel(gcluc, scenariosSection, imageSection);
  }
}
