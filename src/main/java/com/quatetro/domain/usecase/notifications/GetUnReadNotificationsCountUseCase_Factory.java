/*
 * Supplies GetUnReadNotificationsCountUseCase objects through Dagger's Factory interface, built
 * from a location-section provider and a notifications-section provider of DataSource. The
 * constructor and create() store the providers unchanged, and the providers are asked for values
 * only when get() runs.
 */
package com.quatetro.domain.usecase.notifications;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUnReadNotificationsCountUseCase_Factory implements Factory<GetUnReadNotificationsCountUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.NotificationsSection> notificationSectionProvider;

  public GetUnReadNotificationsCountUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.NotificationsSection> notificationSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.notificationSectionProvider = notificationSectionProvider;
  }

  @Override
  public GetUnReadNotificationsCountUseCase get() {
    // Resolves location first and then notifications, the order in which the constructor takes
    // them; each call builds a distinct use case and keeps no reference to it.
    return newInstance(locationSectionProvider.get(), notificationSectionProvider.get());
  }

  public static GetUnReadNotificationsCountUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.NotificationsSection> notificationSectionProvider) {
    return new GetUnReadNotificationsCountUseCase_Factory(locationSectionProvider, notificationSectionProvider);
  }

  public static GetUnReadNotificationsCountUseCase newInstance(DataSource.LocationSection locationSection, DataSource.NotificationsSection notificationsSection) {
    return new GetUnReadNotificationsCountUseCase(locationSection, notificationsSection);
  }
}
