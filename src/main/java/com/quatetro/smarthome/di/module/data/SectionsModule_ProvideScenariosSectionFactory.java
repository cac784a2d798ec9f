/*
 * Produces DataSource.ScenariosSection by giving a ScenariosRepository to SectionsModule. get()
 * resolves the repository from the provider stored at construction. It routes the repository
 * through the static provideScenariosSection, which calls the module and throws if the module
 * returns null.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.datasource.sections.ScenariosRepository;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideScenariosSectionFactory implements Factory<DataSource.ScenariosSection> {
  private final SectionsModule module;

  private final Provider<ScenariosRepository> repositoryProvider;

  public SectionsModule_ProvideScenariosSectionFactory(SectionsModule module,
      Provider<ScenariosRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataSource.ScenariosSection get() {
    // Every call repeats both the provider lookup and the module call; the factory caches nothing.
    return provideScenariosSection(module, repositoryProvider.get());
  }

  public static SectionsModule_ProvideScenariosSectionFactory create(SectionsModule module,
      Provider<ScenariosRepository> repositoryProvider) {
    return new SectionsModule_ProvideScenariosSectionFactory(module, repositoryProvider);
  }

  /**
   * Callable without a factory instance when the repository is already at hand.
   */
  public static DataSource.ScenariosSection provideScenariosSection(SectionsModule instance,
      ScenariosRepository scenariosRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideScenariosSection(scenariosRepository));
  }
}
