/*
 * Supplies IoTRouterProvisionViewModel instances to Dagger from five provisioning use cases and
 * the wifi interactor. The six providers are captured by the constructor or the static create(),
 * and resolving them is put off until get(). get() reads each provider once and forwards the
 * results by position to newInstance. newInstance can also be called on its own to build the view
 * model from ready objects without any Provider. The factory holds no state beyond its final
 * provider fields, so one instance can serve many get() calls.
 */
package com.quatetro.smarthome.ui.screen.provision.flows.iotrouter;

import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.usecase.provision.CheckIotProvisionConnectionUseCase;
import com.quatetro.domain.usecase.provision.ProvisionActivateDeviceUseCase;
import com.quatetro.domain.usecase.provision.ProvisionCheckCurrentUserOwnerUseCase;
import com.quatetro.domain.usecase.provision.ProvisionGetDeviceTempTokenUseCase;
import com.quatetro.domain.usecase.provision.ProvisionSendDataToIoTRouterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IoTRouterProvisionViewModel_Factory implements Factory<IoTRouterProvisionViewModel> {
  private final Provider<CheckIotProvisionConnectionUseCase> checkIotProvisionConnectionProvider;

  private final Provider<ProvisionGetDeviceTempTokenUseCase> getDeviceTempTokenUseCaseProvider;

  private final Provider<ProvisionSendDataToIoTRouterUseCase> sendDataToIoTRouterProvider;

  private final Provider<ProvisionActivateDeviceUseCase> activateDeviceProvider;

  private final Provider<ProvisionCheckCurrentUserOwnerUseCase> checkIsCurrentUserOwnerUseCaseProvider;

  private final Provider<WifiInteractor> wifiInteractorProvider;

  /**
   * Only stores references: no provider is called and none is checked for null, so a missing
   * provider surfaces at the first get().
   */
  public IoTRouterProvisionViewModel_Factory(
      Provider<CheckIotProvisionConnectionUseCase> checkIotProvisionConnectionProvider,
      Provider<ProvisionGetDeviceTempTokenUseCase> getDeviceTempTokenUseCaseProvider,
      Provider<ProvisionSendDataToIoTRouterUseCase> sendDataToIoTRouterProvider,
      Provider<ProvisionActivateDeviceUseCase> activateDeviceProvider,
      Provider<ProvisionCheckCurrentUserOwnerUseCase> checkIsCurrentUserOwnerUseCaseProvider,
      Provider<WifiInteractor> wifiInteractorProvider) {
    this.checkIotProvisionConnectionProvider = checkIotProvisionConnectionProvider;
    this.getDeviceTempTokenUseCaseProvider = getDeviceTempTokenUseCaseProvider;
    this.sendDataToIoTRouterProvider = sendDataToIoTRouterProvider;
    this.activateDeviceProvider = activateDeviceProvider;
    this.checkIsCurrentUserOwnerUseCaseProvider = checkIsCurrentUserOwnerUseCaseProvider;
    this.wifiInteractorProvider = wifiInteractorProvider;
  }

  /**
   * The argument order must match newInstance: connection check, temp token, send data, activate,
   * owner check, wifi. All six types differ, so a swapped pair fails to compile instead of wiring
   * in the wrong use case.
   */
  @Override
  public IoTRouterProvisionViewModel get() {
    return newInstance(checkIotProvisionConnectionProvider.get(), getDeviceTempTokenUseCaseProvider.get(), sendDataToIoTRouterProvider.get(), activateDeviceProvider.get(), checkIsCurrentUserOwnerUseCaseProvider.get(), wifiInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on each call and keeps no
   * shared instance.
   */
  public static IoTRouterProvisionViewModel_Factory create(
      Provider<CheckIotProvisionConnectionUseCase> checkIotProvisionConnectionProvider,
      Provider<ProvisionGetDeviceTempTokenUseCase> getDeviceTempTokenUseCaseProvider,
      Provider<ProvisionSendDataToIoTRouterUseCase> sendDataToIoTRouterProvider,
      Provider<ProvisionActivateDeviceUseCase> activateDeviceProvider,
      Provider<ProvisionCheckCurrentUserOwnerUseCase> checkIsCurrentUserOwnerUseCaseProvider,
      Provider<WifiInteractor> wifiInteractorProvider) {
    return new IoTRouterProvisionViewModel_Factory(checkIotProvisionConnectionProvider, getDeviceTempTokenUseCaseProvider, sendDataToIoTRouterProvider, activateDeviceProvider, checkIsCurrentUserOwnerUseCaseProvider, wifiInteractorProvider);
  }

  /**
   * Passes its arguments straight through in the same order and adds no checks, so null arguments
   * reach the view model's constructor unchanged.
   */
  public static IoTRouterProvisionViewModel newInstance(
      CheckIotProvisionConnectionUseCase checkIotProvisionConnection,
      ProvisionGetDeviceTempTokenUseCase getDeviceTempTokenUseCase,
      ProvisionSendDataToIoTRouterUseCase sendDataToIoTRouterUseCase,
      ProvisionActivateDeviceUseCase activateDeviceUseCase,
      ProvisionCheckCurrentUserOwnerUseCase checkIsCurrentUserOwnerUseCase,
      WifiInteractor wifiInteractor) {
    return new IoTRouterProvisionViewModel(checkIotProvisionConnection, getDeviceTempTokenUseCase, sendDataToIoTRouterUseCase, activateDeviceUseCase, checkIsCurrentUserOwnerUseCase, wifiInteractor);
  }
}
