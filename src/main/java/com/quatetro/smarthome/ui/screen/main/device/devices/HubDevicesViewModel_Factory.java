/*
 * Supplies HubDevicesViewModel objects for dependency injection by wrapping a provider of the
 * nullable device-details use case. The get method resolves that provider and hands the result to
 * newInstance, which calls the view model constructor.
 */
package com.quatetro.smarthome.ui.screen.main.device.devices;

import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubDevicesViewModel_Factory implements Factory<HubDevicesViewModel> {
  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider;

  public HubDevicesViewModel_Factory(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider) {
    this.getDeviceDetailsUseCaseProvider = getDeviceDetailsUseCaseProvider;
  }

  @Override
  public HubDevicesViewModel get() {
    // The provider is resolved on every call rather than in the constructor, so each view model
    // receives whatever the provider returns at that moment. Every call builds a new view model.
    return newInstance(getDeviceDetailsUseCaseProvider.get());
  }

  public static HubDevicesViewModel_Factory create(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider) {
    return new HubDevicesViewModel_Factory(getDeviceDetailsUseCaseProvider);
  }

  public static HubDevicesViewModel newInstance(
      GetUIDeviceDetailsByIdNullableUseCase getDeviceDetailsUseCase) {
    return new HubDevicesViewModel(getDeviceDetailsUseCase);
  }
}
