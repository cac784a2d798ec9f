/*
 * Supplies RemoveNotificationUseCase objects through Dagger's Factory interface and depends only
 * on the notifications section of DataSource. get() resolves that provider on every call and
 * passes the value to newInstance, so each request yields a newly constructed use case.
 */
package com.quatetro.domain.usecase.notifications;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveNotificationUseCase_Factory implements Factory<RemoveNotificationUseCase> {
  private final Provider<DataSource.NotificationsSection> notificationsSectionProvider;

  public RemoveNotificationUseCase_Factory(
      Provider<DataSource.NotificationsSection> notificationsSectionProvider) {
    this.notificationsSectionProvider = notificationsSectionProvider;
  }

  @Override
  public RemoveNotificationUseCase get() {
    return newInstance(notificationsSectionProvider.get());
  }

  public static RemoveNotificationUseCase_Factory create(
      Provider<DataSource.NotificationsSection> notificationsSectionProvider) {
    return new RemoveNotificationUseCase_Factory(notificationsSectionProvider);
  }

  /**
   * Usable without a factory when the notifications section is already at hand.
   */
  public static RemoveNotificationUseCase newInstance(DataSource.NotificationsSection notificationsSection) {
    return new RemoveNotificationUseCase(notificationsSection);
  }
}
