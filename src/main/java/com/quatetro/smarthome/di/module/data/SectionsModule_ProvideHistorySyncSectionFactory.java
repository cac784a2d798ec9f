/*
 * Supplies DataSource.EventsSyncSection by delegating to SectionsModule.provideHistorySyncSection.
 * It draws on the local EventDao, the HistoryApi, the current-user use case, the
 * WebSocketInteractor, a DataSource.LocationSection and a CorrectDateFormatter. One of its inputs
 * is itself a section: requesting this one also resolves a LocationSection, the type that
 * SectionsModule_ProvideLocationSectionFactory yields. That in turn pulls in that factory's own
 * six dependencies on every get(). The static helper rejects a null result.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.dao.EventDao;
import com.quatetro.data.remote.impl.rest.api.HistoryApi;
import com.quatetro.data.websocket.WebSocketInteractor;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideHistorySyncSectionFactory
    implements Factory<DataSource.EventsSyncSection> {
  private final SectionsModule module;

  private final Provider<EventDao> eventDaoProvider;

  private final Provider<HistoryApi> historyApiProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<WebSocketInteractor> webSocketProvider;

  /**
   * Provider of another section rather than a raw data source. Its get() runs inside this
   * factory's get(), so a failure while building the location section also fails this one.
   */
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  /**
   * The date formatter type is also a dependency of the location section factory.
   */
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  /**
   * Stores the seven references only. Because no provider is called yet, dependency cycles through
   * these providers are not triggered at construction.
   */
  public SectionsModule_ProvideHistorySyncSectionFactory(
      SectionsModule module,
      Provider<EventDao> eventDaoProvider,
      Provider<HistoryApi> historyApiProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<WebSocketInteractor> webSocketProvider,
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.module = module;
    this.eventDaoProvider = eventDaoProvider;
    this.historyApiProvider = historyApiProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.webSocketProvider = webSocketProvider;
    this.locationSectionProvider = locationSectionProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  @Override
  public DataSource.EventsSyncSection get() {
    // Resolves the dependencies in the order event DAO, history API, current-user use case, web
    // socket, location section, date formatter. An exception from any earlier provider means the
    // later ones are never called.
    return provideHistorySyncSection(
        module,
        eventDaoProvider.get(),
        historyApiProvider.get(),
        getCurrentUserUseCaseProvider.get(),
        webSocketProvider.get(),
        locationSectionProvider.get(),
        correctDateFormatterProvider.get());
  }

  /**
   * Forwards the arguments positionally to the constructor, so the parameter order here must stay
   * in step with it.
   */
  public static SectionsModule_ProvideHistorySyncSectionFactory create(
      SectionsModule module,
      Provider<EventDao> eventDaoProvider,
      Provider<HistoryApi> historyApiProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<WebSocketInteractor> webSocketProvider,
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new SectionsModule_ProvideHistorySyncSectionFactory(
        module,
        eventDaoProvider,
        historyApiProvider,
        getCurrentUserUseCaseProvider,
        webSocketProvider,
        locationSectionProvider,
        correctDateFormatterProvider);
  }

  /**
   * Parameter names differ from the field names (api, webSockets, format), but the positions map
   * one-to-one onto the module method's arguments.
   */
  public static DataSource.EventsSyncSection provideHistorySyncSection(
      SectionsModule instance,
      EventDao eventDao,
      HistoryApi api,
      GetCurrentUserUseCase getCurrentUserUseCase,
      WebSocketInteractor webSockets,
      DataSource.LocationSection locationSection,
      CorrectDateFormatter format) {
    // If the module method yields null, a NullPointerException is thrown here and no null sync
    // section escapes.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHistorySyncSection(
            eventDao,
            api,
            getCurrentUserUseCase,
            webSockets,
            locationSection,
            format));
  }
}
