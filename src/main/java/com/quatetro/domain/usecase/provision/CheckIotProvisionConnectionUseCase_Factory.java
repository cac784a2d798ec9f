/*
 * Supplies CheckIotProvisionConnectionUseCase objects backed by a WifiInteractor, which is looked
 * up through its provider each time get() is called.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.contract.wifi.WifiInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIotProvisionConnectionUseCase_Factory implements Factory<CheckIotProvisionConnectionUseCase> {
  private final Provider<WifiInteractor> wifiInteractorProvider;

  public CheckIotProvisionConnectionUseCase_Factory(
      Provider<WifiInteractor> wifiInteractorProvider) {
    this.wifiInteractorProvider = wifiInteractorProvider;
  }

  @Override
  public CheckIotProvisionConnectionUseCase get() {
    // No instance is cached, so two calls return two use case objects even when the provider hands
    // back one shared interactor.
    return newInstance(wifiInteractorProvider.get());
  }

  public static CheckIotProvisionConnectionUseCase_Factory create(
      Provider<WifiInteractor> wifiInteractorProvider) {
    return new CheckIotProvisionConnectionUseCase_Factory(wifiInteractorProvider);
  }

  public static CheckIotProvisionConnectionUseCase newInstance(WifiInteractor wifiInteractor) {
    return new CheckIotProvisionConnectionUseCase(wifiInteractor);
  }
}
