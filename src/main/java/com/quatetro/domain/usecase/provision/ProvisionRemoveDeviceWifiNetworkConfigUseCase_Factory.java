/*
 * Builds ProvisionRemoveDeviceWifiNetworkConfigUseCase objects from a single WifiInteractor
 * provider. create wraps the provider, and get asks it for one WifiInteractor and passes it to
 * newInstance, which calls the constructor. Each get returns a new use case, while the provider
 * alone decides whether the WifiInteractor it hands over is shared.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.contract.wifi.WifiInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionRemoveDeviceWifiNetworkConfigUseCase_Factory implements Factory<ProvisionRemoveDeviceWifiNetworkConfigUseCase> {
  private final Provider<WifiInteractor> wifiInteractorProvider;

  public ProvisionRemoveDeviceWifiNetworkConfigUseCase_Factory(
      Provider<WifiInteractor> wifiInteractorProvider) {
    this.wifiInteractorProvider = wifiInteractorProvider;
  }

  @Override
  public ProvisionRemoveDeviceWifiNetworkConfigUseCase get() {
    return newInstance(wifiInteractorProvider.get());
  }

  public static ProvisionRemoveDeviceWifiNetworkConfigUseCase_Factory create(
      Provider<WifiInteractor> wifiInteractorProvider) {
    return new ProvisionRemoveDeviceWifiNetworkConfigUseCase_Factory(wifiInteractorProvider);
  }

  public static ProvisionRemoveDeviceWifiNetworkConfigUseCase newInstance(
      WifiInteractor wifiInteractor) {
    return new ProvisionRemoveDeviceWifiNetworkConfigUseCase(wifiInteractor);
  }
}
