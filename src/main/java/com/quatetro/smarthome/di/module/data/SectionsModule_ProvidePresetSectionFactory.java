/*
 * Provides the DataSource.DeviceSection binding by calling SectionsModule.providePresetSection
 * with a DeviceApi, a LocationDao and a SensorDao. get() resolves the three providers left to
 * right and hands them to the static helper. That helper returns the module's result unchanged
 * unless it is null, in which case it throws.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.local.database.dao.SensorDao;
import com.quatetro.data.remote.impl.rest.api.DeviceApi;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvidePresetSectionFactory implements Factory<DataSource.DeviceSection> {
  private final SectionsModule module;

  private final Provider<DeviceApi> remoteProvider;

  /**
   * Supplies the LocationDao given to the module between the DeviceApi and the SensorDao.
   */
  private final Provider<LocationDao> daoProvider;

  private final Provider<SensorDao> sensorDaoProvider;

  public SectionsModule_ProvidePresetSectionFactory(SectionsModule module,
      Provider<DeviceApi> remoteProvider, Provider<LocationDao> daoProvider,
      Provider<SensorDao> sensorDaoProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.daoProvider = daoProvider;
    this.sensorDaoProvider = sensorDaoProvider;
  }

  @Override
  public DataSource.DeviceSection get() {
    return providePresetSection(module, remoteProvider.get(), daoProvider.get(), sensorDaoProvider.get());
  }

  public static SectionsModule_ProvidePresetSectionFactory create(SectionsModule module,
      Provider<DeviceApi> remoteProvider, Provider<LocationDao> daoProvider,
      Provider<SensorDao> sensorDaoProvider) {
    return new SectionsModule_ProvidePresetSectionFactory(module, remoteProvider, daoProvider, sensorDaoProvider);
  }

  /**
   * Usable without a Factory instance; the module still does all the construction, and this method
   * only adds the null check.
   */
  public static DataSource.DeviceSection providePresetSection(SectionsModule instance, DeviceApi remote,
      LocationDao dao, SensorDao sensorDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePresetSection(remote, dao, sensorDao));
  }
}
