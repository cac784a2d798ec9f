/*
 * Supplies a DataSource.StatisticsSection by resolving a StatisticApi from its provider and
 * passing it to SectionsModule.provideStatisticsSection, rejecting a null result with a
 * NullPointerException.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.StatisticApi;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideStatisticsSectionFactory implements Factory<DataSource.StatisticsSection> {
  private final SectionsModule module;

  private final Provider<StatisticApi> remoteProvider;

  public SectionsModule_ProvideStatisticsSectionFactory(
      SectionsModule module,
      Provider<StatisticApi> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public DataSource.StatisticsSection get() {
    return provideStatisticsSection(module, remoteProvider.get());
  }

  /**
   * Only wraps the constructor and queries no provider, so nothing is resolved until get() is
   * called.
   */
  public static SectionsModule_ProvideStatisticsSectionFactory create(
      SectionsModule module, Provider<StatisticApi> remoteProvider) {
    return new SectionsModule_ProvideStatisticsSectionFactory(module, remoteProvider);
  }

  public static DataSource.StatisticsSection provideStatisticsSection(SectionsModule module, StatisticApi api) {
    // A null return from the module method fails here instead of being handed to the injection
    // site.
    return Preconditions.checkNotNullFromProvides(module.provideStatisticsSection(api));
  }
}
