/*
 * Produces SensorDao by combining the held DaoModule with a DaoProvider fetched at call time,
 * routing get() and direct static calls through the same null-checked module call.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.DaoProvider;
import com.quatetro.data.local.database.dao.SensorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSensorDaoFactory implements Factory<SensorDao> {
  private final DaoModule module;

  /**
   * Held as Provider<DaoProvider> so resolution waits for the first get(); each later get()
   * resolves it once more.
   */
  private final Provider<DaoProvider> providerProvider;

  public DaoModule_ProvideSensorDaoFactory(DaoModule module, Provider<DaoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SensorDao get() {
    return provideSensorDao(module, providerProvider.get());
  }

  public static DaoModule_ProvideSensorDaoFactory create(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    return new DaoModule_ProvideSensorDaoFactory(module, providerProvider);
  }

  public static SensorDao provideSensorDao(DaoModule instance, DaoProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSensorDao(provider));
  }
}
