/*
 * Creates OtaUpdateInfoViewModel objects from a provider of the nullable device-details use case.
 * get() fetches the use case and passes it to newInstance, which calls the view model's
 * one-argument constructor, and create wraps a given provider in a new factory.
 */
package com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo;

import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtaUpdateInfoViewModel_Factory implements Factory<OtaUpdateInfoViewModel> {
  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getUiDeviceProvider;

  public OtaUpdateInfoViewModel_Factory(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getUiDeviceProvider) {
    this.getUiDeviceProvider = getUiDeviceProvider;
  }

  @Override
  public OtaUpdateInfoViewModel get() {
    // The use case is looked up afresh on each call; the factory keeps only the provider, never
    // the use case itself.
    return newInstance(getUiDeviceProvider.get());
  }

  public static OtaUpdateInfoViewModel_Factory create(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getUiDeviceProvider) {
    return new OtaUpdateInfoViewModel_Factory(getUiDeviceProvider);
  }

  public static OtaUpdateInfoViewModel newInstance(
      GetUIDeviceDetailsByIdNullableUseCase getUiDevice) {
    return new OtaUpdateInfoViewModel(getUiDevice);
  }
}
