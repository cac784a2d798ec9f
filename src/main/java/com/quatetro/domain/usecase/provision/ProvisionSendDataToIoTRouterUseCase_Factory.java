/*
 * Builds ProvisionSendDataToIoTRouterUseCase objects from four providers covering Wi-Fi access,
 * the local device repository, the API environment and the current-user use case. create wraps the
 * providers once. Each get then takes one object from every provider and passes them to
 * newInstance, which calls the constructor, so every call yields a separate use case. newInstance
 * also serves callers that already hold the four dependencies.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.contract.wifi.LocalDeviceRepository;
import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionSendDataToIoTRouterUseCase_Factory implements Factory<ProvisionSendDataToIoTRouterUseCase> {
  private final Provider<WifiInteractor> wifiInteractorProvider;

  private final Provider<LocalDeviceRepository> localDeviceRepositoryProvider;

  /**
   * This field is the injection provider, even though the type it wraps is itself named
   * ApiEnvironmentProvider. get unwraps it and passes the ApiEnvironmentProvider object on.
   */
  private final Provider<ApiEnvironmentProvider> apiEnvProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserProvider;

  public ProvisionSendDataToIoTRouterUseCase_Factory(
      Provider<WifiInteractor> wifiInteractorProvider,
      Provider<LocalDeviceRepository> localDeviceRepositoryProvider,
      Provider<ApiEnvironmentProvider> apiEnvProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserProvider) {
    this.wifiInteractorProvider = wifiInteractorProvider;
    this.localDeviceRepositoryProvider = localDeviceRepositoryProvider;
    this.apiEnvProvider = apiEnvProvider;
    this.getCurrentUserProvider = getCurrentUserProvider;
  }

  @Override
  public ProvisionSendDataToIoTRouterUseCase get() {
    // The providers are asked in argument order, and a provider that throws stops the rest from
    // being asked.
    return newInstance(wifiInteractorProvider.get(), localDeviceRepositoryProvider.get(), apiEnvProvider.get(), getCurrentUserProvider.get());
  }

  public static ProvisionSendDataToIoTRouterUseCase_Factory create(
      Provider<WifiInteractor> wifiInteractorProvider,
      Provider<LocalDeviceRepository> localDeviceRepositoryProvider,
      Provider<ApiEnvironmentProvider> apiEnvProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserProvider) {
    return new ProvisionSendDataToIoTRouterUseCase_Factory(wifiInteractorProvider, localDeviceRepositoryProvider, apiEnvProvider, getCurrentUserProvider);
  }

  public static ProvisionSendDataToIoTRouterUseCase newInstance(
      WifiInteractor wifiInteractor, LocalDeviceRepository localDeviceRepository,
      ApiEnvironmentProvider apiEnvProvider, GetCurrentUserUseCase getCurrentUser) {
    return new ProvisionSendDataToIoTRouterUseCase(wifiInteractor, localDeviceRepository, apiEnvProvider, getCurrentUser);
  }
}
