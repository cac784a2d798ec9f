/*
 * Supplies DataSource.RouterSection by passing a RouterRepository to SectionsModule. Each get()
 * resolves the repository and calls the static provideRouterSection. That method returns the
 * module's result, or throws a NullPointerException when the module gives null.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.datasource.sections.RouterRepository;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideRouterSectionFactory implements Factory<DataSource.RouterSection> {
  private final SectionsModule module;

  private final Provider<RouterRepository> repositoryProvider;

  public SectionsModule_ProvideRouterSectionFactory(SectionsModule module,
      Provider<RouterRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataSource.RouterSection get() {
    // Nothing is kept between calls; a second get() repeats the provider lookup and the module
    // call.
    return provideRouterSection(module, repositoryProvider.get());
  }

  public static SectionsModule_ProvideRouterSectionFactory create(SectionsModule module,
      Provider<RouterRepository> repositoryProvider) {
    return new SectionsModule_ProvideRouterSectionFactory(module, repositoryProvider);
  }

  /**
   * Static variant for callers that already have the repository.
   */
  public static DataSource.RouterSection provideRouterSection(SectionsModule instance,
      RouterRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouterSection(repository));
  }
}
