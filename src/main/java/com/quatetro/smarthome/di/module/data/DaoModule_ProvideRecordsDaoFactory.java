/*
 * Hands out RecordsDao by resolving a DaoProvider on demand and forwarding it to
 * DaoModule.provideRecordsDao, with the module's result null-checked before return.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.DaoProvider;
import com.quatetro.data.local.database.dao.RecordsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideRecordsDaoFactory implements Factory<RecordsDao> {
  private final DaoModule module;

  private final Provider<DaoProvider> providerProvider;

  public DaoModule_ProvideRecordsDaoFactory(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RecordsDao get() {
    // Nothing is stored between calls, so repeated get() calls each query the DaoProvider provider
    // and the module method again.
    return provideRecordsDao(module, providerProvider.get());
  }

  public static DaoModule_ProvideRecordsDaoFactory create(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    return new DaoModule_ProvideRecordsDaoFactory(module, providerProvider);
  }

  /**
   * Static entry point for callers that already hold a DaoProvider; it adds only the null check.
   */
  public static RecordsDao provideRecordsDao(DaoModule instance, DaoProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecordsDao(provider));
  }
}
