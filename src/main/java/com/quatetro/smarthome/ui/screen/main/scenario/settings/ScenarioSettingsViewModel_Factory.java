/*
 * Dagger factory for ScenarioSettingsViewModel. The constructor or create stores three providers,
 * and each get() call reads every provider once. The values go to newInstance in the order
 * scenarios section, image upload use case, image loader, which is the order the view model
 * constructor takes.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.settings;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.scenario.UploadScenarioImageUseCase;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScenarioSettingsViewModel_Factory implements Factory<ScenarioSettingsViewModel> {
  private final Provider<DataSource.ScenariosSection> scenariosSectionProvider;

  /**
   * Supplies the UploadScenarioImageUseCase that becomes the second constructor argument.
   */
  private final Provider<UploadScenarioImageUseCase> updateImageUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ScenarioSettingsViewModel_Factory(
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<UploadScenarioImageUseCase> updateImageUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.scenariosSectionProvider = scenariosSectionProvider;
    this.updateImageUseCaseProvider = updateImageUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * A new view model is built on each call, whatever sharing the providers apply to their own
   * values.
   */
  @Override
  public ScenarioSettingsViewModel get() {
    return newInstance(scenariosSectionProvider.get(), updateImageUseCaseProvider.get(), imageLoaderProvider.get());
  }

  public static ScenarioSettingsViewModel_Factory create(
      Provider<DataSource.ScenariosSection> scenariosSectionProvider,
      Provider<UploadScenarioImageUseCase> updateImageUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ScenarioSettingsViewModel_Factory(scenariosSectionProvider, updateImageUseCaseProvider, imageLoaderProvider);
  }

  /**
   * Can be called directly with dependencies already in hand, skipping the providers entirely.
   */
  public static ScenarioSettingsViewModel newInstance(
      DataSource.ScenariosSection scenariosSection, UploadScenarioImageUseCase usiuc,
      ImageLoader loader) {
    return new ScenarioSettingsViewModel(scenariosSection, usiuc, loader);
  }
}
