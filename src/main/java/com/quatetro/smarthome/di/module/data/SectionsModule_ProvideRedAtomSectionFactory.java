/*
 * Supplies DataSource.RedAtomSection by handing a RedAtomRepository to SectionsModule. get()
 * resolves the repository from its provider and calls the static provideRedAtomSection. That
 * method returns the module's section, or throws a NullPointerException if the section is null.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.datasource.sections.RedAtomRepository;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideRedAtomSectionFactory implements Factory<DataSource.RedAtomSection> {
  private final SectionsModule module;

  private final Provider<RedAtomRepository> repositoryProvider;

  public SectionsModule_ProvideRedAtomSectionFactory(SectionsModule module,
      Provider<RedAtomRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataSource.RedAtomSection get() {
    // No caching: every call resolves the repository again and invokes the module again.
    return provideRedAtomSection(module, repositoryProvider.get());
  }

  public static SectionsModule_ProvideRedAtomSectionFactory create(SectionsModule module,
      Provider<RedAtomRepository> repositoryProvider) {
    return new SectionsModule_ProvideRedAtomSectionFactory(module, repositoryProvider);
  }

  /**
   * Static path for callers that already hold the repository.
   */
  public static DataSource.RedAtomSection provideRedAtomSection(SectionsModule instance,
      RedAtomRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRedAtomSection(repository));
  }
}
