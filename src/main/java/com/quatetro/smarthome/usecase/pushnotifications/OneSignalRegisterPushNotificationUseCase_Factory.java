/*
 * Builds OneSignalRegisterPushNotificationUseCase objects for Dagger. The constructor and create
 * only store a Provider for the user section. Each get call pulls a user section from that
 * provider and passes it to newInstance, which constructs a new use case.
 */
package com.quatetro.smarthome.usecase.pushnotifications;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneSignalRegisterPushNotificationUseCase_Factory implements Factory<OneSignalRegisterPushNotificationUseCase> {
  private final Provider<DataSource.UserSection> userSectionProvider;

  public OneSignalRegisterPushNotificationUseCase_Factory(
      Provider<DataSource.UserSection> userSectionProvider) {
    this.userSectionProvider = userSectionProvider;
  }

  @Override
  public OneSignalRegisterPushNotificationUseCase get() {
    // The provider is asked again on every call, so whether use cases share one user section
    // depends on how that provider is bound.
    return newInstance(userSectionProvider.get());
  }

  public static OneSignalRegisterPushNotificationUseCase_Factory create(
      Provider<DataSource.UserSection> userSectionProvider) {
    return new OneSignalRegisterPushNotificationUseCase_Factory(userSectionProvider);
  }

  public static OneSignalRegisterPushNotificationUseCase newInstance(
      DataSource.UserSection userSection) {
    return new OneSignalRegisterPushNotificationUseCase(userSection);
  }
}
