/*
 * Supplies DataSource.HumiditySection by passing a HumidityRepository to
 * SectionsModule.provideHumiditySection. Each get() resolves the repository and goes through the
 * static helper, which rejects a null result.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.datasource.sections.HumidityRepository;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideHumiditySectionFactory
    implements Factory<DataSource.HumiditySection> {
  private final SectionsModule module;

  private final Provider<HumidityRepository> repositoryProvider;

  public SectionsModule_ProvideHumiditySectionFactory(
      SectionsModule module, Provider<HumidityRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataSource.HumiditySection get() {
    // The repository is resolved on each call, and the module's return value is handed back
    // without any caching.
    return provideHumiditySection(module, repositoryProvider.get());
  }

  public static SectionsModule_ProvideHumiditySectionFactory create(
      SectionsModule module, Provider<HumidityRepository> repositoryProvider) {
    return new SectionsModule_ProvideHumiditySectionFactory(module, repositoryProvider);
  }

  public static DataSource.HumiditySection provideHumiditySection(
      SectionsModule instance, HumidityRepository repository) {
    // A null section from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHumiditySection(repository));
  }
}
