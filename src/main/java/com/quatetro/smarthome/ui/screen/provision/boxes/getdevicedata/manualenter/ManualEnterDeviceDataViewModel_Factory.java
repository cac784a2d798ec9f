/*
 * Builds ManualEnterDeviceDataViewModel instances for Dagger. Its one dependency, a
 * ProvisionValidator, is passed through the constructor, and no fields are injected afterwards.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter;

import com.quatetro.domain.contract.validator.ProvisionValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualEnterDeviceDataViewModel_Factory implements Factory<ManualEnterDeviceDataViewModel> {
  private final Provider<ProvisionValidator> provisionValidatorProvider;

  public ManualEnterDeviceDataViewModel_Factory(
      Provider<ProvisionValidator> provisionValidatorProvider) {
    this.provisionValidatorProvider = provisionValidatorProvider;
  }

  @Override
  public ManualEnterDeviceDataViewModel get() {
    // Asks the provider on each call, so each view model receives whatever validator the provider
    // returns at that moment.
    return newInstance(provisionValidatorProvider.get());
  }

  public static ManualEnterDeviceDataViewModel_Factory create(
      Provider<ProvisionValidator> provisionValidatorProvider) {
    return new ManualEnterDeviceDataViewModel_Factory(provisionValidatorProvider);
  }

  /**
   * Static so that the same construction can be used without a factory instance.
   */
  public static ManualEnterDeviceDataViewModel newInstance(
      ProvisionValidator provisionValidator) {
    return new ManualEnterDeviceDataViewModel(provisionValidator);
  }
}
