/*
 * Creates BellViewModel instances, each given the unread-notification count use case drawn from
 * the single provider passed to create or the constructor.
 */
package com.quatetro.smarthome.ui.screen.notification;

import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BellViewModel_Factory implements Factory<BellViewModel> {
  private final Provider<GetUnReadNotificationsCountUseCase> getUnReadCountProvider;

  public BellViewModel_Factory(Provider<GetUnReadNotificationsCountUseCase> getUnReadCountProvider) {
    this.getUnReadCountProvider = getUnReadCountProvider;
  }

  @Override
  public BellViewModel get() {
    // The provider is consulted on every get(), so each new view model receives whatever instance
    // the provider yields at that moment.
    return newInstance(getUnReadCountProvider.get());
  }

  public static BellViewModel_Factory create(
      Provider<GetUnReadNotificationsCountUseCase> getUnReadCountProvider) {
    return new BellViewModel_Factory(getUnReadCountProvider);
  }

  public static BellViewModel newInstance(GetUnReadNotificationsCountUseCase getUnReadCount) {
    return new BellViewModel(getUnReadCount);
  }
}
