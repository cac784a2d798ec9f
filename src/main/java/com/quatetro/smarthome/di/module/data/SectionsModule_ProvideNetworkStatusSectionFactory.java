/*
 * Builds DataSource.NetworkStatusSection for the dependency graph from a NetworkStatusRepository
 * via SectionsModule. Each get() resolves the repository, calls the module method through the
 * static helper and fails with a NullPointerException if the module returns null. Nothing is
 * cached here, so every call yields whatever the module builds at that moment.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.datasource.sections.NetworkStatusRepository;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideNetworkStatusSectionFactory implements Factory<DataSource.NetworkStatusSection> {
  private final SectionsModule module;

  private final Provider<NetworkStatusRepository> repositoryProvider;

  public SectionsModule_ProvideNetworkStatusSectionFactory(SectionsModule module,
      Provider<NetworkStatusRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataSource.NetworkStatusSection get() {
    return provideNetworkStatusSection(module, repositoryProvider.get());
  }

  public static SectionsModule_ProvideNetworkStatusSectionFactory create(SectionsModule module,
      Provider<NetworkStatusRepository> repositoryProvider) {
    return new SectionsModule_ProvideNetworkStatusSectionFactory(module, repositoryProvider);
  }

  /**
   * Static entry point usable without a Factory instance when the repository is already in hand;
   * it adds only the null check to the module call.
   */
  public static DataSource.NetworkStatusSection provideNetworkStatusSection(SectionsModule instance,
      NetworkStatusRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatusSection(repository));
  }
}
