/*
 * Gives Dagger SetDeviceImageUseCase instances built from two DataSource sections, one for image
 * upload and one for devices, each held behind its own Provider. get resolves both and forwards
 * them through newInstance to the constructor. SetAnyDeviceImageUseCase_Factory takes the
 * resulting use case through a provider of its own.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDeviceImageUseCase_Factory implements Factory<SetDeviceImageUseCase> {
  private final Provider<DataSource.UploadImageSection> uploadImageSectionProvider;

  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  public SetDeviceImageUseCase_Factory(Provider<DataSource.UploadImageSection> uploadImageSectionProvider,
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.uploadImageSectionProvider = uploadImageSectionProvider;
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public SetDeviceImageUseCase get() {
    // The upload section is resolved before the device section because Java evaluates arguments
    // left to right.
    return newInstance(uploadImageSectionProvider.get(), deviceSectionProvider.get());
  }

  public static SetDeviceImageUseCase_Factory create(
      Provider<DataSource.UploadImageSection> uploadImageSectionProvider,
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new SetDeviceImageUseCase_Factory(uploadImageSectionProvider, deviceSectionProvider);
  }

  public static SetDeviceImageUseCase newInstance(DataSource.UploadImageSection uploadImageSection,
      DataSource.DeviceSection deviceSection) {
    return new SetDeviceImageUseCase(uploadImageSection, deviceSection);
  }
}
