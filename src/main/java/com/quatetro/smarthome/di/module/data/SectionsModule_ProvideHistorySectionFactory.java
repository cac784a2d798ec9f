/*
 * Supplies DataSource.HistorySection from the local EventDao alone, by delegating to
 * SectionsModule.provideHistorySection. Each get() resolves the DAO and passes it through the
 * static helper, which rejects a null result.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.dao.EventDao;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideHistorySectionFactory
    implements Factory<DataSource.HistorySection> {
  private final SectionsModule module;

  private final Provider<EventDao> daoProvider;

  public SectionsModule_ProvideHistorySectionFactory(
      SectionsModule module, Provider<EventDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public DataSource.HistorySection get() {
    // The DAO is fetched on every call. Any reuse of one section instance must come from the
    // module method or from a wrapper around this factory.
    return provideHistorySection(module, daoProvider.get());
  }

  public static SectionsModule_ProvideHistorySectionFactory create(
      SectionsModule module, Provider<EventDao> daoProvider) {
    return new SectionsModule_ProvideHistorySectionFactory(module, daoProvider);
  }

  public static DataSource.HistorySection provideHistorySection(
      SectionsModule instance, EventDao dao) {
    // Converts a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHistorySection(dao));
  }
}
