/*
 * Builds MarkAsReadNotificationsUseCase objects for Dagger's Factory contract from providers of
 * the location and notifications sections of DataSource. Control runs from get() to the two
 * providers and then to newInstance, which constructs the use case. The factory holds no state
 * beyond the two final provider references, so one factory can serve repeated requests.
 */
package com.quatetro.domain.usecase.notifications;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAsReadNotificationsUseCase_Factory implements Factory<MarkAsReadNotificationsUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.NotificationsSection> notificationsSectionProvider;

  public MarkAsReadNotificationsUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.NotificationsSection> notificationsSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.notificationsSectionProvider = notificationsSectionProvider;
  }

  @Override
  public MarkAsReadNotificationsUseCase get() {
    return newInstance(locationSectionProvider.get(), notificationsSectionProvider.get());
  }

  public static MarkAsReadNotificationsUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.NotificationsSection> notificationsSectionProvider) {
    return new MarkAsReadNotificationsUseCase_Factory(locationSectionProvider, notificationsSectionProvider);
  }

  /**
   * Direct construction path for callers that already have both sections, with no provider lookup.
   */
  public static MarkAsReadNotificationsUseCase newInstance(DataSource.LocationSection locationSection, DataSource.NotificationsSection notificationsSection) {
    return new MarkAsReadNotificationsUseCase(locationSection, notificationsSection);
  }
}
