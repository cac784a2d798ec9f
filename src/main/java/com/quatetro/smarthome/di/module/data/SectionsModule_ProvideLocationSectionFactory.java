/*
 * Supplies DataSource.LocationSection by delegating to SectionsModule.provideLocationSection. It
 * combines the remote location and media APIs with two local DAOs (location and event), a
 * current-location-id provider and a CorrectDateFormatter. The constructor only stores the six
 * providers. Each get() resolves them all and passes the results through the static helper, which
 * rejects a null result. The events sync section factory takes a
 * Provider<DataSource.LocationSection>, so each location section built there goes through this
 * same resolution of six dependencies.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.CurrentLocationIdProvider;
import com.quatetro.data.local.database.dao.EventDao;
import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.remote.impl.rest.api.LocationApi;
import com.quatetro.data.remote.impl.rest.api.MediaApi;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideLocationSectionFactory
    implements Factory<DataSource.LocationSection> {
  private final SectionsModule module;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<LocationDao> locationsDaoProvider;

  private final Provider<EventDao> eventDaoProvider;

  /**
   * Injected as a Provider of CurrentLocationIdProvider. The module receives the resolved
   * CurrentLocationIdProvider, not this wrapper.
   */
  private final Provider<CurrentLocationIdProvider> currentLocationIdProvider;

  private final Provider<MediaApi> mediaApiProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public SectionsModule_ProvideLocationSectionFactory(
      SectionsModule module,
      Provider<LocationApi> locationApiProvider,
      Provider<LocationDao> locationsDaoProvider,
      Provider<EventDao> eventDaoProvider,
      Provider<CurrentLocationIdProvider> currentLocationIdProvider,
      Provider<MediaApi> mediaApiProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.module = module;
    this.locationApiProvider = locationApiProvider;
    this.locationsDaoProvider = locationsDaoProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.currentLocationIdProvider = currentLocationIdProvider;
    this.mediaApiProvider = mediaApiProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  @Override
  public DataSource.LocationSection get() {
    // Dependencies are fetched in the order location API, location DAO, event DAO, current
    // location id provider, media API, date formatter. A throw from any earlier one skips the rest
    // and the module call.
    return provideLocationSection(
        module,
        locationApiProvider.get(),
        locationsDaoProvider.get(),
        eventDaoProvider.get(),
        currentLocationIdProvider.get(),
        mediaApiProvider.get(),
        correctDateFormatterProvider.get());
  }

  /**
   * Positional forwarding to the constructor: reordering parameters of the same type here would
   * wire them wrongly without a compile error. All six types differ now.
   */
  public static SectionsModule_ProvideLocationSectionFactory create(
      SectionsModule module,
      Provider<LocationApi> locationApiProvider,
      Provider<LocationDao> locationsDaoProvider,
      Provider<EventDao> eventDaoProvider,
      Provider<CurrentLocationIdProvider> currentLocationIdProvider,
      Provider<MediaApi> mediaApiProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new SectionsModule_ProvideLocationSectionFactory(
        module,
        locationApiProvider,
        locationsDaoProvider,
        eventDaoProvider,
        currentLocationIdProvider,
        mediaApiProvider,
        correctDateFormatterProvider);
  }

  /**
   * The formatter parameter is named dateFormatter here, where the field is
   * correctDateFormatterProvider. It still lands in the last argument slot of the module method.
   */
  public static DataSource.LocationSection provideLocationSection(
      SectionsModule instance,
      LocationApi locationApi,
      LocationDao locationsDao,
      EventDao eventDao,
      CurrentLocationIdProvider currentLocationIdProvider,
      MediaApi mediaApi,
      CorrectDateFormatter dateFormatter) {
    // Throws a NullPointerException on a null module result, so dependents such as the events sync
    // section never receive a null location section.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLocationSection(
            locationApi,
            locationsDao,
            eventDao,
            currentLocationIdProvider,
            mediaApi,
            dateFormatter));
  }
}
