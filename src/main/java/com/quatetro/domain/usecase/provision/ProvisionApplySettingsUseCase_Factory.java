/*
 * Builds ProvisionApplySettingsUseCase from four collaborators: a time utility, the Wi-Fi
 * interactor, the local device repository and the API environment provider. All four are resolved
 * only when get() is called, and each call creates a separate use case. The static create method
 * mirrors the constructor. newInstance takes the four values directly, for callers that already
 * hold them.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.contract.util.TimeUtil;
import com.quatetro.domain.contract.wifi.LocalDeviceRepository;
import com.quatetro.domain.contract.wifi.WifiInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionApplySettingsUseCase_Factory implements Factory<ProvisionApplySettingsUseCase> {
  private final Provider<TimeUtil> timeUtilProvider;

  private final Provider<WifiInteractor> wifiInteractorProvider;

  private final Provider<LocalDeviceRepository> localDeviceRepositoryProvider;

  /**
   * A provider whose get() returns an ApiEnvironmentProvider object, which the use case receives
   * as its apiEnv argument.
   */
  private final Provider<ApiEnvironmentProvider> apiEnvProvider;

  public ProvisionApplySettingsUseCase_Factory(Provider<TimeUtil> timeUtilProvider,
      Provider<WifiInteractor> wifiInteractorProvider,
      Provider<LocalDeviceRepository> localDeviceRepositoryProvider,
      Provider<ApiEnvironmentProvider> apiEnvProvider) {
    this.timeUtilProvider = timeUtilProvider;
    this.wifiInteractorProvider = wifiInteractorProvider;
    this.localDeviceRepositoryProvider = localDeviceRepositoryProvider;
    this.apiEnvProvider = apiEnvProvider;
  }

  @Override
  public ProvisionApplySettingsUseCase get() {
    // Arguments are resolved left to right in constructor order. If an earlier provider throws,
    // the later providers are never called.
    return newInstance(timeUtilProvider.get(), wifiInteractorProvider.get(), localDeviceRepositoryProvider.get(), apiEnvProvider.get());
  }

  public static ProvisionApplySettingsUseCase_Factory create(
      Provider<TimeUtil> timeUtilProvider, Provider<WifiInteractor> wifiInteractorProvider,
      Provider<LocalDeviceRepository> localDeviceRepositoryProvider,
      Provider<ApiEnvironmentProvider> apiEnvProvider) {
    return new ProvisionApplySettingsUseCase_Factory(timeUtilProvider, wifiInteractorProvider, localDeviceRepositoryProvider, apiEnvProvider);
  }

  public static ProvisionApplySettingsUseCase newInstance(TimeUtil timeUtil,
      WifiInteractor wifiInteractor, LocalDeviceRepository localDeviceRepository,
      ApiEnvironmentProvider apiEnv) {
    return new ProvisionApplySettingsUseCase(timeUtil, wifiInteractor, localDeviceRepository, apiEnv);
  }
}
