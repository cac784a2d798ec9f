/*
 * Builds the WiFi provisioning view model for this flow. Seven providers are captured by the
 * constructor or create(), and each get() resolves all of them and forwards the results to
 * newInstance. The use cases cover initializing, connecting to the device, applying settings,
 * connecting to the server, activating and a forced OTA update. This class never invokes them and
 * only passes them on. Resolution waits until get(), so each call receives whatever the providers
 * return at that moment.
 */
package com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi;

import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.usecase.provision.ProvisionActivateDeviceUseCase;
import com.quatetro.domain.usecase.provision.ProvisionApplySettingsUseCase;
import com.quatetro.domain.usecase.provision.ProvisionConnectToServerUseCase;
import com.quatetro.domain.usecase.provision.ProvisionConnectingToDeviceUseCase;
import com.quatetro.domain.usecase.provision.ProvisionForceUpdateOtaUseCase;
import com.quatetro.domain.usecase.provision.ProvisionInitializingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds QuatetroWifiProvisioningViewModel from six provisioning use cases plus the wifi
 * interactor. Each get() returns a new view model, and no reference to an earlier one is kept.
 */
public final class QuatetroWifiProvisioningViewModel_Factory implements Factory<QuatetroWifiProvisioningViewModel> {
  /**
   * The provider fields are final and set only in the constructor, so a factory's wiring cannot
   * change after it is built.
   */
  private final Provider<ProvisionInitializingUseCase> provisionInitializingUseCaseProvider;

  private final Provider<ProvisionConnectingToDeviceUseCase> provisionConnectingToDeviceUseCaseProvider;

  private final Provider<ProvisionApplySettingsUseCase> provisionApplySettingsUseCaseProvider;

  private final Provider<ProvisionConnectToServerUseCase> provisionConnectToServerUseCaseProvider;

  /**
   * Holds the same ProvisionActivateDeviceUseCase type that IoTRouterProvisionViewModel_Factory
   * takes, so both factories are fed from a binding for that one type.
   */
  private final Provider<ProvisionActivateDeviceUseCase> provisionActivatingDeviceUseCaseProvider;

  private final Provider<ProvisionForceUpdateOtaUseCase> provisionForceUpdateOtaUseCaseProvider;

  private final Provider<WifiInteractor> wifiInteractorProvider;

  /**
   * Stores the seven providers without calling them. A null provider is not rejected here and only
   * fails inside get().
   */
  public QuatetroWifiProvisioningViewModel_Factory(
      Provider<ProvisionInitializingUseCase> provisionInitializingUseCaseProvider,
      Provider<ProvisionConnectingToDeviceUseCase> provisionConnectingToDeviceUseCaseProvider,
      Provider<ProvisionApplySettingsUseCase> provisionApplySettingsUseCaseProvider,
      Provider<ProvisionConnectToServerUseCase> provisionConnectToServerUseCaseProvider,
      Provider<ProvisionActivateDeviceUseCase> provisionActivatingDeviceUseCaseProvider,
      Provider<ProvisionForceUpdateOtaUseCase> provisionForceUpdateOtaUseCaseProvider,
      Provider<WifiInteractor> wifiInteractorProvider) {
    this.provisionInitializingUseCaseProvider = provisionInitializingUseCaseProvider;
    this.provisionConnectingToDeviceUseCaseProvider = provisionConnectingToDeviceUseCaseProvider;
    this.provisionApplySettingsUseCaseProvider = provisionApplySettingsUseCaseProvider;
    this.provisionConnectToServerUseCaseProvider = provisionConnectToServerUseCaseProvider;
    this.provisionActivatingDeviceUseCaseProvider = provisionActivatingDeviceUseCaseProvider;
    this.provisionForceUpdateOtaUseCaseProvider = provisionForceUpdateOtaUseCaseProvider;
    this.wifiInteractorProvider = wifiInteractorProvider;
  }

  /**
   * All seven get() calls run in field order before the view model exists. If any provider throws,
   * no view model is built and the exception propagates to the caller.
   */
  @Override
  public QuatetroWifiProvisioningViewModel get() {
    return newInstance(provisionInitializingUseCaseProvider.get(), provisionConnectingToDeviceUseCaseProvider.get(), provisionApplySettingsUseCaseProvider.get(), provisionConnectToServerUseCaseProvider.get(), provisionActivatingDeviceUseCaseProvider.get(), provisionForceUpdateOtaUseCaseProvider.get(), wifiInteractorProvider.get());
  }

  /**
   * Returns a new factory on each call, the same as invoking the constructor, and keeps no shared
   * instance.
   */
  public static QuatetroWifiProvisioningViewModel_Factory create(
      Provider<ProvisionInitializingUseCase> provisionInitializingUseCaseProvider,
      Provider<ProvisionConnectingToDeviceUseCase> provisionConnectingToDeviceUseCaseProvider,
      Provider<ProvisionApplySettingsUseCase> provisionApplySettingsUseCaseProvider,
      Provider<ProvisionConnectToServerUseCase> provisionConnectToServerUseCaseProvider,
      Provider<ProvisionActivateDeviceUseCase> provisionActivatingDeviceUseCaseProvider,
      Provider<ProvisionForceUpdateOtaUseCase> provisionForceUpdateOtaUseCaseProvider,
      Provider<WifiInteractor> wifiInteractorProvider) {
    return new QuatetroWifiProvisioningViewModel_Factory(provisionInitializingUseCaseProvider, provisionConnectingToDeviceUseCaseProvider, provisionApplySettingsUseCaseProvider, provisionConnectToServerUseCaseProvider, provisionActivatingDeviceUseCaseProvider, provisionForceUpdateOtaUseCaseProvider, wifiInteractorProvider);
  }

  /**
   * The parameter order is the contract with get(): initializing, connecting to device, apply
   * settings, connect to server, activating, force OTA update, then the wifi interactor. All seven
   * types differ, so the compiler catches a misordered call.
   */
  public static QuatetroWifiProvisioningViewModel newInstance(
      ProvisionInitializingUseCase provisionInitializingUseCase,
      ProvisionConnectingToDeviceUseCase provisionConnectingToDeviceUseCase,
      ProvisionApplySettingsUseCase provisionApplySettingsUseCase,
      ProvisionConnectToServerUseCase provisionConnectToServerUseCase,
      ProvisionActivateDeviceUseCase provisionActivatingDeviceUseCase,
      ProvisionForceUpdateOtaUseCase provisionForceUpdateOtaUseCase,
      WifiInteractor wifiInteractor) {
    return new QuatetroWifiProvisioningViewModel(provisionInitializingUseCase, provisionConnectingToDeviceUseCase, provisionApplySettingsUseCase, provisionConnectToServerUseCase, provisionActivatingDeviceUseCase, provisionForceUpdateOtaUseCase, wifiInteractor);
  }
}
