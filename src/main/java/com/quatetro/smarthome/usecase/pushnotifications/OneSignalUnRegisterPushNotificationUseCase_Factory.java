/*
 * Supplies OneSignalUnRegisterPushNotificationUseCase instances. A stored user-section Provider is
 * resolved once per get call and handed to newInstance, which calls the use case constructor
 * directly.
 */
package com.quatetro.smarthome.usecase.pushnotifications;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneSignalUnRegisterPushNotificationUseCase_Factory implements Factory<OneSignalUnRegisterPushNotificationUseCase> {
  private final Provider<DataSource.UserSection> userSectionProvider;

  public OneSignalUnRegisterPushNotificationUseCase_Factory(
      Provider<DataSource.UserSection> userSectionProvider) {
    this.userSectionProvider = userSectionProvider;
  }

  @Override
  public OneSignalUnRegisterPushNotificationUseCase get() {
    // Every call returns a distinct use case, because newInstance always uses new.
    return newInstance(userSectionProvider.get());
  }

  public static OneSignalUnRegisterPushNotificationUseCase_Factory create(
      Provider<DataSource.UserSection> userSectionProvider) {
    return new OneSignalUnRegisterPushNotificationUseCase_Factory(userSectionProvider);
  }

  /**
   * Static, so callers that already hold a user section can build the use case without a factory
   * or provider.
   */
  public static OneSignalUnRegisterPushNotificationUseCase newInstance(
      DataSource.UserSection userSection) {
    return new OneSignalUnRegisterPushNotificationUseCase(userSection);
  }
}
