/*
 * Builds ConnectionStateUseCase objects for Dagger. get() takes a WifiInteractor from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get() returns a new
 * use case.
 */
package com.quatetro.domain.usecase.wifi;

import com.quatetro.domain.contract.wifi.WifiInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionStateUseCase_Factory implements Factory<ConnectionStateUseCase> {
  private final Provider<WifiInteractor> wifiInteractorProvider;

  public ConnectionStateUseCase_Factory(Provider<WifiInteractor> wifiInteractorProvider) {
    this.wifiInteractorProvider = wifiInteractorProvider;
  }

  @Override
  public ConnectionStateUseCase get() {
    return newInstance(wifiInteractorProvider.get());
  }

  /**
   * Only wraps the provider; no WifiInteractor is requested until get() runs on the returned
   * factory.
   */
  public static ConnectionStateUseCase_Factory create(
      Provider<WifiInteractor> wifiInteractorProvider) {
    return new ConnectionStateUseCase_Factory(wifiInteractorProvider);
  }

  public static ConnectionStateUseCase newInstance(WifiInteractor wifiInteractor) {
    return new ConnectionStateUseCase(wifiInteractor);
  }
}
