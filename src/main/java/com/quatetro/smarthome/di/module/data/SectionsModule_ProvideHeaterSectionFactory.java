/*
 * Supplies DataSource.HeaterSection by delegating to SectionsModule.provideHeaterSection. It takes
 * the TuyaApi and the LocationDao. Each get() resolves both providers and calls the static helper,
 * which rejects a null section.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.remote.impl.rest.api.TuyaApi;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideHeaterSectionFactory
    implements Factory<DataSource.HeaterSection> {
  private final SectionsModule module;

  /**
   * remoteProvider here yields a TuyaApi, not the CameraApi that the camera factory's field of the
   * same name carries.
   */
  private final Provider<TuyaApi> remoteProvider;

  private final Provider<LocationDao> locationsDaoProvider;

  public SectionsModule_ProvideHeaterSectionFactory(
      SectionsModule module,
      Provider<TuyaApi> remoteProvider,
      Provider<LocationDao> locationsDaoProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.locationsDaoProvider = locationsDaoProvider;
  }

  @Override
  public DataSource.HeaterSection get() {
    // Resolves the remote API first, then the DAO, anew on each call. Nothing is memoized.
    return provideHeaterSection(module, remoteProvider.get(), locationsDaoProvider.get());
  }

  public static SectionsModule_ProvideHeaterSectionFactory create(
      SectionsModule module,
      Provider<TuyaApi> remoteProvider,
      Provider<LocationDao> locationsDaoProvider) {
    return new SectionsModule_ProvideHeaterSectionFactory(
        module, remoteProvider, locationsDaoProvider);
  }

  public static DataSource.HeaterSection provideHeaterSection(
      SectionsModule instance, TuyaApi remote, LocationDao locationsDao) {
    // Throws a NullPointerException rather than return a null heater section.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHeaterSection(remote, locationsDao));
  }
}
