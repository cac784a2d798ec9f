/*
 * Provides RoomDao for injection: get() resolves a DaoProvider and passes it with the stored
 * DaoModule to the static provideRoomDao, which throws instead of returning null.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.DaoProvider;
import com.quatetro.data.local.database.dao.RoomDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideRoomDaoFactory implements Factory<RoomDao> {
  private final DaoModule module;

  private final Provider<DaoProvider> providerProvider;

  public DaoModule_ProvideRoomDaoFactory(DaoModule module, Provider<DaoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RoomDao get() {
    return provideRoomDao(module, providerProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor, giving the graph one place to build this
   * factory from a module and a provider.
   */
  public static DaoModule_ProvideRoomDaoFactory create(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    return new DaoModule_ProvideRoomDaoFactory(module, providerProvider);
  }

  public static RoomDao provideRoomDao(DaoModule instance, DaoProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDao(provider));
  }
}
