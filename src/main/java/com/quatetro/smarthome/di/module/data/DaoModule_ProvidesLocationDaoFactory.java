/*
 * Supplies LocationDao: the stored DaoModule and a DaoProvider resolved on each get() go to the
 * static providesLocationDao, which calls the module and rejects a null result.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.DaoProvider;
import com.quatetro.data.local.database.dao.LocationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvidesLocationDaoFactory implements Factory<LocationDao> {
  private final DaoModule module;

  /**
   * Deferred lookup; no DaoProvider is requested until a LocationDao is, and each request asks
   * again.
   */
  private final Provider<DaoProvider> providerProvider;

  public DaoModule_ProvidesLocationDaoFactory(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LocationDao get() {
    return providesLocationDao(module, providerProvider.get());
  }

  public static DaoModule_ProvidesLocationDaoFactory create(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    return new DaoModule_ProvidesLocationDaoFactory(module, providerProvider);
  }

  /**
   * Callers holding a DaoProvider may call this directly without constructing the factory.
   */
  public static LocationDao providesLocationDao(DaoModule instance, DaoProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationDao(provider));
  }
}
