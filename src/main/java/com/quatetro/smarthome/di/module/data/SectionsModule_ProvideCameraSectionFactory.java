/*
 * Supplies DataSource.CameraSection by delegating to SectionsModule.provideCameraSection. It
 * combines two REST APIs, for cameras and devices, with the local LocationDao. Each get() resolves
 * the three providers, calls the module method through the static helper, and rejects a null
 * result. No instance is cached in this class.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.remote.impl.rest.api.CameraApi;
import com.quatetro.data.remote.impl.rest.api.DeviceApi;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideCameraSectionFactory
    implements Factory<DataSource.CameraSection> {
  private final SectionsModule module;

  /**
   * Despite the generic name remoteProvider, this supplies the CameraApi specifically. The device
   * API has its own provider.
   */
  private final Provider<CameraApi> remoteProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<LocationDao> locationsDaoProvider;

  public SectionsModule_ProvideCameraSectionFactory(
      SectionsModule module,
      Provider<CameraApi> remoteProvider,
      Provider<DeviceApi> deviceApiProvider,
      Provider<LocationDao> locationsDaoProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.locationsDaoProvider = locationsDaoProvider;
  }

  @Override
  public DataSource.CameraSection get() {
    // The three dependencies are resolved in the order camera API, device API, location DAO, on
    // every call.
    return provideCameraSection(
        module, remoteProvider.get(), deviceApiProvider.get(), locationsDaoProvider.get());
  }

  public static SectionsModule_ProvideCameraSectionFactory create(
      SectionsModule module,
      Provider<CameraApi> remoteProvider,
      Provider<DeviceApi> deviceApiProvider,
      Provider<LocationDao> locationsDaoProvider) {
    return new SectionsModule_ProvideCameraSectionFactory(
        module, remoteProvider, deviceApiProvider, locationsDaoProvider);
  }

  /**
   * Static entry taking already-resolved dependencies. The result is checked for null before being
   * returned.
   */
  public static DataSource.CameraSection provideCameraSection(
      SectionsModule instance,
      CameraApi remote,
      DeviceApi deviceApi,
      LocationDao locationsDao) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCameraSection(remote, deviceApi, locationsDao));
  }
}
