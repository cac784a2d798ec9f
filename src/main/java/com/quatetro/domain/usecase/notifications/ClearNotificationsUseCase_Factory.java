/*
 * Supplies ClearNotificationsUseCase instances through Dagger's Factory interface, holding
 * providers for the location and notifications sections of DataSource. get() pulls one value from
 * each provider and hands them to newInstance, which runs the constructor, so every get() yields a
 * new use case object.
 */
package com.quatetro.domain.usecase.notifications;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearNotificationsUseCase_Factory implements Factory<ClearNotificationsUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.NotificationsSection> notificationsSectionProvider;

  public ClearNotificationsUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.NotificationsSection> notificationsSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.notificationsSectionProvider = notificationsSectionProvider;
  }

  @Override
  public ClearNotificationsUseCase get() {
    // The providers are queried on each call rather than cached here, so a provider that returns
    // new objects gives each use case its own sections.
    return newInstance(locationSectionProvider.get(), notificationsSectionProvider.get());
  }

  public static ClearNotificationsUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.NotificationsSection> notificationsSectionProvider) {
    return new ClearNotificationsUseCase_Factory(locationSectionProvider, notificationsSectionProvider);
  }

  public static ClearNotificationsUseCase newInstance(DataSource.LocationSection locationSection, DataSource.NotificationsSection notificationsSection) {
    return new ClearNotificationsUseCase(locationSection, notificationsSection);
  }
}
