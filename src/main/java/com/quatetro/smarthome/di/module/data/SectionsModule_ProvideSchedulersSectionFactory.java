/*
 * Supplies DataSource.SchedulerSection by passing a SchedulersRepository to
 * SectionsModule.provideSchedulersSection. get() resolves the repository and calls the static
 * helper. That helper returns the module's section unchanged, or throws a NullPointerException if
 * the section is null.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.datasource.sections.SchedulersRepository;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideSchedulersSectionFactory implements Factory<DataSource.SchedulerSection> {
  private final SectionsModule module;

  /**
   * Resolved anew on each get(); whether that yields the same repository each time is up to the
   * provider.
   */
  private final Provider<SchedulersRepository> repositoryProvider;

  public SectionsModule_ProvideSchedulersSectionFactory(SectionsModule module,
      Provider<SchedulersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataSource.SchedulerSection get() {
    return provideSchedulersSection(module, repositoryProvider.get());
  }

  public static SectionsModule_ProvideSchedulersSectionFactory create(SectionsModule module,
      Provider<SchedulersRepository> repositoryProvider) {
    return new SectionsModule_ProvideSchedulersSectionFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers holding the repository directly; it adds only the null check.
   */
  public static DataSource.SchedulerSection provideSchedulersSection(SectionsModule instance,
      SchedulersRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulersSection(repository));
  }
}
