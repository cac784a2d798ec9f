/*
 * Dagger Factory for SetSensorImageUseCase, which needs a DataSource.DeviceSection and a
 * DataSource.UploadImageSection; both providers are stored at construction and queried on each
 * get(), and the results go through newInstance to the constructor.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetSensorImageUseCase_Factory implements Factory<SetSensorImageUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  private final Provider<DataSource.UploadImageSection> uploadImageSectionProvider;

  public SetSensorImageUseCase_Factory(Provider<DataSource.DeviceSection> deviceSectionProvider,
      Provider<DataSource.UploadImageSection> uploadImageSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
    this.uploadImageSectionProvider = uploadImageSectionProvider;
  }

  @Override
  public SetSensorImageUseCase get() {
    // Java evaluates arguments left to right, so the device section provider is asked before the
    // upload one, matching the constructor's parameter order.
    return newInstance(deviceSectionProvider.get(), uploadImageSectionProvider.get());
  }

  public static SetSensorImageUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider,
      Provider<DataSource.UploadImageSection> uploadImageSectionProvider) {
    return new SetSensorImageUseCase_Factory(deviceSectionProvider, uploadImageSectionProvider);
  }

  /**
   * Skips providers; for callers already holding both sections.
   */
  public static SetSensorImageUseCase newInstance(DataSource.DeviceSection deviceSection,
      DataSource.UploadImageSection uploadImageSection) {
    return new SetSensorImageUseCase(deviceSection, uploadImageSection);
  }
}
