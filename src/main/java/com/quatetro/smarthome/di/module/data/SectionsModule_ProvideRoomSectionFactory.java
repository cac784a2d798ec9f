/*
 * Creates DataSource.RoomSection from a RoomApi and three DAOs (RoomDao, SensorDao and
 * LocationDao) by way of SectionsModule. The four providers are captured at construction. get()
 * resolves them in declaration order and forwards them to the static provideRoomSection, which
 * invokes the module and rejects a null return by throwing.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.local.database.dao.RoomDao;
import com.quatetro.data.local.database.dao.SensorDao;
import com.quatetro.data.remote.impl.rest.api.RoomApi;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideRoomSectionFactory implements Factory<DataSource.RoomSection> {
  private final SectionsModule module;

  private final Provider<RoomApi> roomApiProvider;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<SensorDao> sensorDaoProvider;

  /**
   * Supplies the LocationDao passed last to the module.
   */
  private final Provider<LocationDao> locationsDaoProvider;

  public SectionsModule_ProvideRoomSectionFactory(SectionsModule module,
      Provider<RoomApi> roomApiProvider, Provider<RoomDao> roomDaoProvider,
      Provider<SensorDao> sensorDaoProvider, Provider<LocationDao> locationsDaoProvider) {
    this.module = module;
    this.roomApiProvider = roomApiProvider;
    this.roomDaoProvider = roomDaoProvider;
    this.sensorDaoProvider = sensorDaoProvider;
    this.locationsDaoProvider = locationsDaoProvider;
  }

  @Override
  public DataSource.RoomSection get() {
    // Each call resolves all four providers again and calls the module again, since the factory
    // keeps no result; if one provider throws, the later ones are not resolved.
    return provideRoomSection(module, roomApiProvider.get(), roomDaoProvider.get(), sensorDaoProvider.get(), locationsDaoProvider.get());
  }

  public static SectionsModule_ProvideRoomSectionFactory create(SectionsModule module,
      Provider<RoomApi> roomApiProvider, Provider<RoomDao> roomDaoProvider,
      Provider<SensorDao> sensorDaoProvider, Provider<LocationDao> locationsDaoProvider) {
    return new SectionsModule_ProvideRoomSectionFactory(module, roomApiProvider, roomDaoProvider, sensorDaoProvider, locationsDaoProvider);
  }

  /**
   * Usable directly by callers holding all four dependencies; the null check is the only step
   * added to the module call.
   */
  public static DataSource.RoomSection provideRoomSection(SectionsModule instance, RoomApi roomApi,
      RoomDao roomDao, SensorDao sensorDao, LocationDao locationsDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoomSection(roomApi, roomDao, sensorDao, locationsDao));
  }
}
