/*
 * Builds a CameraInteractor from three parts of the data and domain layers: the device section,
 * the camera-move use case and the camera section. Each part is held as a Provider and fetched
 * only when get() runs. As a result, every get() returns a new interactor built from whatever
 * those Providers supply at that moment.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.camera.MoveCameraUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraInteractor_Factory implements Factory<CameraInteractor> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  private final Provider<MoveCameraUseCase> moveCameraUseCaseProvider;

  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public CameraInteractor_Factory(
      Provider<DataSource.DeviceSection> deviceSectionProvider,
      Provider<MoveCameraUseCase> moveCameraUseCaseProvider,
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
    this.moveCameraUseCaseProvider = moveCameraUseCaseProvider;
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public CameraInteractor get() {
    // The values go to newInstance in the order device section, move use case, camera section. The
    // three types differ, so putting them in the wrong order would fail to compile rather than
    // wire the wrong object.
    return newInstance(
        deviceSectionProvider.get(), moveCameraUseCaseProvider.get(), cameraSectionProvider.get());
  }

  public static CameraInteractor_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider,
      Provider<MoveCameraUseCase> moveCameraUseCaseProvider,
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new CameraInteractor_Factory(
        deviceSectionProvider, moveCameraUseCaseProvider, cameraSectionProvider);
  }

  public static CameraInteractor newInstance(DataSource.DeviceSection deviceSection,
      MoveCameraUseCase moveCameraUseCase, DataSource.CameraSection cameraSection) {
    return new CameraInteractor(deviceSection, moveCameraUseCase, cameraSection);
  }
}
