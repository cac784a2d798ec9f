/*
 * Creates GetAllNotificationUseCase objects for Dagger's Factory contract from two stored
 * providers, one for each DataSource section it needs: location and notifications. The providers
 * are kept as given and are resolved only inside get(), so building the factory does no work until
 * a use case is requested.
 */
package com.quatetro.domain.usecase.notifications;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllNotificationUseCase_Factory implements Factory<GetAllNotificationUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.NotificationsSection> notificationsSectionProvider;

  public GetAllNotificationUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.NotificationsSection> notificationsSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.notificationsSectionProvider = notificationsSectionProvider;
  }

  @Override
  public GetAllNotificationUseCase get() {
    // Each call resolves both providers anew and constructs a separate use case; nothing is cached
    // in this factory.
    return newInstance(locationSectionProvider.get(), notificationsSectionProvider.get());
  }

  public static GetAllNotificationUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.NotificationsSection> notificationsSectionProvider) {
    return new GetAllNotificationUseCase_Factory(locationSectionProvider, notificationsSectionProvider);
  }

  /**
   * Lets code that already holds both sections build the use case directly, without going through
   * the providers.
   */
  public static GetAllNotificationUseCase newInstance(DataSource.LocationSection locationSection, DataSource.NotificationsSection notificationsSection) {
    return new GetAllNotificationUseCase(locationSection, notificationsSection);
  }
}
