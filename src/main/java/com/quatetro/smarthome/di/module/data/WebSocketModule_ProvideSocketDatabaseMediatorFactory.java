/*
 * Builds the SocketDatabaseMediator, which the module assembles from the web socket interactor,
 * three DAOs and the events sync section. get() resolves all five inputs and passes them to the
 * module's provideSocketDatabaseMediator, whose result must not be null. The interactor is
 * requested as a WebSocketInteractor, the type that
 * WebSocketModule_ProvideWebSocketInteractorFactory supplies. Resolving the mediator can therefore
 * also resolve an OkHttpClient and an ApiEnvironmentProvider.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.dao.EventDao;
import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.local.database.dao.SensorDao;
import com.quatetro.data.websocket.WebSocketInteractor;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.websocket.SocketDatabaseMediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebSocketModule_ProvideSocketDatabaseMediatorFactory implements Factory<SocketDatabaseMediator> {
  private final WebSocketModule module;

  private final Provider<WebSocketInteractor> webSocketInteractorProvider;

  private final Provider<SensorDao> sensorDaoProvider;

  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<EventDao> eventDaoProvider;

  /**
   * Typed by the nested DataSource.EventsSyncSection contract, whereas the other inputs are
   * concrete DAO and interactor types.
   */
  private final Provider<DataSource.EventsSyncSection> syncSectionProvider;

  public WebSocketModule_ProvideSocketDatabaseMediatorFactory(WebSocketModule module,
      Provider<WebSocketInteractor> webSocketInteractorProvider,
      Provider<SensorDao> sensorDaoProvider, Provider<LocationDao> locationDaoProvider,
      Provider<EventDao> eventDaoProvider, Provider<DataSource.EventsSyncSection> syncSectionProvider) {
    this.module = module;
    this.webSocketInteractorProvider = webSocketInteractorProvider;
    this.sensorDaoProvider = sensorDaoProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.syncSectionProvider = syncSectionProvider;
  }

  /**
   * Inputs are resolved left to right in argument order: the interactor, then the sensor, location
   * and event DAOs, then the sync section. If any provider throws, the providers after it are
   * never asked and no mediator is built.
   */
  @Override
  public SocketDatabaseMediator get() {
    return provideSocketDatabaseMediator(module, webSocketInteractorProvider.get(), sensorDaoProvider.get(), locationDaoProvider.get(), eventDaoProvider.get(), syncSectionProvider.get());
  }

  public static WebSocketModule_ProvideSocketDatabaseMediatorFactory create(WebSocketModule module,
      Provider<WebSocketInteractor> webSocketInteractorProvider,
      Provider<SensorDao> sensorDaoProvider, Provider<LocationDao> locationDaoProvider,
      Provider<EventDao> eventDaoProvider, Provider<DataSource.EventsSyncSection> syncSectionProvider) {
    return new WebSocketModule_ProvideSocketDatabaseMediatorFactory(module, webSocketInteractorProvider, sensorDaoProvider, locationDaoProvider, eventDaoProvider, syncSectionProvider);
  }

  /**
   * If the module method returns null, a NullPointerException is thrown.
   */
  public static SocketDatabaseMediator provideSocketDatabaseMediator(WebSocketModule instance,
      WebSocketInteractor webSocketInteractor, SensorDao sensorDao, LocationDao locationDao,
      EventDao eventDao, DataSource.EventsSyncSection syncSection) {
    return Preconditions.checkNotNullFromProvides(instance.provideSocketDatabaseMediator(webSocketInteractor, sensorDao, locationDao, eventDao, syncSection));
  }
}
