/*
 * Supplies DeviceRepository objects to Dagger from three providers: a DeviceApi plus location and
 * sensor DAOs. The constructor and create only store them, and get resolves all three on each call
 * and passes them to newInstance, which invokes the repository constructor.
 */
package com.quatetro.data.datasource.sections.device;

import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.local.database.dao.SensorDao;
import com.quatetro.data.remote.impl.rest.api.DeviceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<DeviceApi> apiProvider;

  private final Provider<LocationDao> locationDaoProvider;

  /**
   * The sensor DAO comes last here because argument order follows this repository's own
   * constructor, not the order used by other repository factories.
   */
  private final Provider<SensorDao> sensorDaoProvider;

  public DeviceRepository_Factory(Provider<DeviceApi> apiProvider,
      Provider<LocationDao> locationDaoProvider, Provider<SensorDao> sensorDaoProvider) {
    this.apiProvider = apiProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.sensorDaoProvider = sensorDaoProvider;
  }

  @Override
  public DeviceRepository get() {
    return newInstance(apiProvider.get(), locationDaoProvider.get(), sensorDaoProvider.get());
  }

  public static DeviceRepository_Factory create(Provider<DeviceApi> apiProvider,
      Provider<LocationDao> locationDaoProvider, Provider<SensorDao> sensorDaoProvider) {
    return new DeviceRepository_Factory(apiProvider, locationDaoProvider, sensorDaoProvider);
  }

  public static DeviceRepository newInstance(DeviceApi api, LocationDao locationDao,
      SensorDao sensorDao) {
    // Each call yields a distinct repository instance.
    return new DeviceRepository(api, locationDao, sensorDao);
  }
}
