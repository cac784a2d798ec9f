/*
 * Builds ProvisionConnectToServerUseCase from three inputs: the provisioning data section, the use
 * case that removes a device's Wi-Fi network configuration, and a scheduler provider. The removal
 * use case lives in this same package and is injected as a dependency rather than created here, so
 * its own wiring is left to its provider. Each get() call resolves the three providers and returns
 * a new use case. No state is kept besides the providers.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionConnectToServerUseCase_Factory implements Factory<ProvisionConnectToServerUseCase> {
  private final Provider<DataSource.ProvisionSection> provisionSectionProvider;

  private final Provider<ProvisionRemoveDeviceWifiNetworkConfigUseCase> removeDeviceConfigUseCaseProvider;

  /**
   * Although named after the SchedulerProvider type, this is a javax.inject.Provider wrapping that
   * type. Its get() returns the SchedulerProvider handed to the use case.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ProvisionConnectToServerUseCase_Factory(
      Provider<DataSource.ProvisionSection> provisionSectionProvider,
      Provider<ProvisionRemoveDeviceWifiNetworkConfigUseCase> removeDeviceConfigUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.provisionSectionProvider = provisionSectionProvider;
    this.removeDeviceConfigUseCaseProvider = removeDeviceConfigUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProvisionConnectToServerUseCase get() {
    return newInstance(provisionSectionProvider.get(), removeDeviceConfigUseCaseProvider.get(), schedulerProvider.get());
  }

  public static ProvisionConnectToServerUseCase_Factory create(
      Provider<DataSource.ProvisionSection> provisionSectionProvider,
      Provider<ProvisionRemoveDeviceWifiNetworkConfigUseCase> removeDeviceConfigUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProvisionConnectToServerUseCase_Factory(provisionSectionProvider, removeDeviceConfigUseCaseProvider, schedulerProvider);
  }

  public static ProvisionConnectToServerUseCase newInstance(
      DataSource.ProvisionSection provisionSection,
      ProvisionRemoveDeviceWifiNetworkConfigUseCase removeDeviceConfigUseCase,
      SchedulerProvider schedulerProvider) {
    return new ProvisionConnectToServerUseCase(provisionSection, removeDeviceConfigUseCase, schedulerProvider);
  }
}
