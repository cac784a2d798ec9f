/*
 * Supplies a DataSource.StreamSection by resolving a StreamRepository and passing it to
 * SectionsModule.provideStreamSection.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.datasource.sections.stream.StreamRepository;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideStreamSectionFactory implements Factory<DataSource.StreamSection> {
  private final SectionsModule module;

  private final Provider<StreamRepository> repositoryProvider;

  public SectionsModule_ProvideStreamSectionFactory(
      SectionsModule module,
      Provider<StreamRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataSource.StreamSection get() {
    // Each get() resolves the repository again and runs the module method again. The factory keeps
    // no result, so whether callers share one section depends on the scoping around this factory.
    return provideStreamSection(module, repositoryProvider.get());
  }

  public static SectionsModule_ProvideStreamSectionFactory create(
      SectionsModule module, Provider<StreamRepository> repositoryProvider) {
    return new SectionsModule_ProvideStreamSectionFactory(module, repositoryProvider);
  }

  /**
   * Usable without a factory instance when the repository is already at hand. A null from the
   * module method throws NullPointerException here.
   */
  public static DataSource.StreamSection provideStreamSection(SectionsModule module, StreamRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideStreamSection(repository));
  }
}
