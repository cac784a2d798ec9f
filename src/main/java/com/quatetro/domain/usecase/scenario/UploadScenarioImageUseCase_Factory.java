/*
 * Supplies UploadScenarioImageUseCase instances to Dagger. Each get() resolves an upload-image
 * data section and a scenarios data section from two stored providers and passes them to
 * newInstance(), which calls the use case constructor.
 */
package com.quatetro.domain.usecase.scenario;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadScenarioImageUseCase_Factory implements Factory<UploadScenarioImageUseCase> {
  private final Provider<DataSource.UploadImageSection> imageSectionProvider;

  private final Provider<DataSource.ScenariosSection> scenariosSectionProvider;

  public UploadScenarioImageUseCase_Factory(
      Provider<DataSource.UploadImageSection> imageSectionProvider,
      Provider<DataSource.ScenariosSection> scenariosSectionProvider) {
    this.imageSectionProvider = imageSectionProvider;
    this.scenariosSectionProvider = scenariosSectionProvider;
  }

  @Override
  public UploadScenarioImageUseCase get() {
    // The image section provider is asked before the scenarios section provider. If the first one
    // throws, the second is never asked.
    return newInstance(imageSectionProvider.get(), scenariosSectionProvider.get());
  }

  public static UploadScenarioImageUseCase_Factory create(
      Provider<DataSource.UploadImageSection> imageSectionProvider,
      Provider<DataSource.ScenariosSection> scenariosSectionProvider) {
    return new UploadScenarioImageUseCase_Factory(imageSectionProvider, scenariosSectionProvider);
  }

  /**
   * Direct path for callers that already hold both sections. Each call builds a new use case.
   */
  public static UploadScenarioImageUseCase newInstance(
      DataSource.UploadImageSection imageSection,
      DataSource.ScenariosSection scenariosSection) {
    return new UploadScenarioImageUseCase(imageSection, scenariosSection);
  }
}
