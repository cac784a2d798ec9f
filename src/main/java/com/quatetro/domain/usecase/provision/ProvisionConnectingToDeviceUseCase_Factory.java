/*
 * Creates ProvisionConnectingToDeviceUseCase objects backed by the WifiInteractor, looked up
 * through the stored provider on each get().
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.contract.wifi.WifiInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionConnectingToDeviceUseCase_Factory implements Factory<ProvisionConnectingToDeviceUseCase> {
  private final Provider<WifiInteractor> wifiInteractorProvider;

  public ProvisionConnectingToDeviceUseCase_Factory(
      Provider<WifiInteractor> wifiInteractorProvider) {
    this.wifiInteractorProvider = wifiInteractorProvider;
  }

  @Override
  public ProvisionConnectingToDeviceUseCase get() {
    // Each call makes one new use case. The factory keeps no reference to what it returns, so the
    // caller owns each instance.
    return newInstance(wifiInteractorProvider.get());
  }

  public static ProvisionConnectingToDeviceUseCase_Factory create(
      Provider<WifiInteractor> wifiInteractorProvider) {
    return new ProvisionConnectingToDeviceUseCase_Factory(wifiInteractorProvider);
  }

  /**
   * Constructs the use case from an interactor already in hand, bypassing the provider.
   */
  public static ProvisionConnectingToDeviceUseCase newInstance(WifiInteractor wifiInteractor) {
    return new ProvisionConnectingToDeviceUseCase(wifiInteractor);
  }
}
