/*
 * Supplies a DataSource.TimeZoneSection from a TimeZoneRepository by delegating to
 * SectionsModule.provideTimeZoneSection. get() resolves the repository, and the static method
 * makes the module call and the null check.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.datasource.sections.TimeZoneRepository;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideTimeZoneSectionFactory implements Factory<DataSource.TimeZoneSection> {
  private final SectionsModule module;

  /**
   * Held unresolved, so the repository is not looked up until get() is called.
   */
  private final Provider<TimeZoneRepository> repositoryProvider;

  public SectionsModule_ProvideTimeZoneSectionFactory(
      SectionsModule module, Provider<TimeZoneRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataSource.TimeZoneSection get() {
    return provideTimeZoneSection(module, repositoryProvider.get());
  }

  public static SectionsModule_ProvideTimeZoneSectionFactory create(
      SectionsModule module, Provider<TimeZoneRepository> repositoryProvider) {
    return new SectionsModule_ProvideTimeZoneSectionFactory(module, repositoryProvider);
  }

  public static DataSource.TimeZoneSection provideTimeZoneSection(
      SectionsModule module, TimeZoneRepository repository) {
    // A null return from the module method fails here with a NullPointerException instead of being
    // handed to the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideTimeZoneSection(repository));
  }
}
