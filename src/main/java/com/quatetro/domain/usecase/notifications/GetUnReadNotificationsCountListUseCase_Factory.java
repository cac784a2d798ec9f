/*
 * Produces GetUnReadNotificationsCountListUseCase objects for Dagger's Factory contract and needs
 * only the notifications section of DataSource. get() resolves the single provider and passes the
 * result to newInstance, which calls the constructor, giving a new use case on each call.
 */
package com.quatetro.domain.usecase.notifications;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUnReadNotificationsCountListUseCase_Factory implements Factory<GetUnReadNotificationsCountListUseCase> {
  private final Provider<DataSource.NotificationsSection> notificationSectionProvider;

  public GetUnReadNotificationsCountListUseCase_Factory(
      Provider<DataSource.NotificationsSection> notificationSectionProvider) {
    this.notificationSectionProvider = notificationSectionProvider;
  }

  @Override
  public GetUnReadNotificationsCountListUseCase get() {
    return newInstance(notificationSectionProvider.get());
  }

  /**
   * Wraps the given provider in a new factory; the provider is not resolved until get() runs.
   */
  public static GetUnReadNotificationsCountListUseCase_Factory create(
      Provider<DataSource.NotificationsSection> notificationSectionProvider) {
    return new GetUnReadNotificationsCountListUseCase_Factory(notificationSectionProvider);
  }

  public static GetUnReadNotificationsCountListUseCase newInstance(DataSource.NotificationsSection notificationsSection) {
    return new GetUnReadNotificationsCountListUseCase(notificationsSection);
  }
}
