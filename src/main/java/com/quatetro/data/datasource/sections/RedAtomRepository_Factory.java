/*
 * Supplies RedAtomRepository objects to Dagger by combining four providers: sensor and location
 * DAOs, the RedAtom REST API and a WebSocketInteractor. The constructor and create only store the
 * providers, and each get resolves all four and hands them to newInstance, which calls the
 * repository constructor.
 */
package com.quatetro.data.datasource.sections;

import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.local.database.dao.SensorDao;
import com.quatetro.data.remote.impl.rest.api.RedAtomApi;
import com.quatetro.data.websocket.WebSocketInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedAtomRepository_Factory implements Factory<RedAtomRepository> {
  /**
   * Each provider field is read only in get, so no dependency is obtained until a repository is
   * requested.
   */
  private final Provider<SensorDao> sensorDaoProvider;

  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<RedAtomApi> redAtomApiProvider;

  private final Provider<WebSocketInteractor> webSocketInteractorProvider;

  public RedAtomRepository_Factory(Provider<SensorDao> sensorDaoProvider,
      Provider<LocationDao> locationDaoProvider, Provider<RedAtomApi> redAtomApiProvider,
      Provider<WebSocketInteractor> webSocketInteractorProvider) {
    this.sensorDaoProvider = sensorDaoProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.redAtomApiProvider = redAtomApiProvider;
    this.webSocketInteractorProvider = webSocketInteractorProvider;
  }

  @Override
  public RedAtomRepository get() {
    // Arguments follow the order the repository constructor declares, so reordering its parameters
    // requires matching changes here and in newInstance.
    return newInstance(sensorDaoProvider.get(), locationDaoProvider.get(), redAtomApiProvider.get(), webSocketInteractorProvider.get());
  }

  public static RedAtomRepository_Factory create(Provider<SensorDao> sensorDaoProvider,
      Provider<LocationDao> locationDaoProvider, Provider<RedAtomApi> redAtomApiProvider,
      Provider<WebSocketInteractor> webSocketInteractorProvider) {
    return new RedAtomRepository_Factory(sensorDaoProvider, locationDaoProvider, redAtomApiProvider, webSocketInteractorProvider);
  }

  public static RedAtomRepository newInstance(SensorDao sensorDao, LocationDao locationDao,
      RedAtomApi redAtomApi, WebSocketInteractor webSocketInteractor) {
    return new RedAtomRepository(sensorDao, locationDao, redAtomApi, webSocketInteractor);
  }
}
