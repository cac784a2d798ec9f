/*
 * Gives Dagger SetCameraCoordinatesUseCase instances built from a DataSource.CameraSection that
 * the stored Provider supplies on each get call.
 */
package com.quatetro.domain.usecase.camera;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetCameraCoordinatesUseCase_Factory implements Factory<SetCameraCoordinatesUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public SetCameraCoordinatesUseCase_Factory(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public SetCameraCoordinatesUseCase get() {
    return newInstance(cameraSectionProvider.get());
  }

  /**
   * Only wraps the provider in a new factory; nothing is resolved until get is called, so creating
   * the factory does not touch the camera section.
   */
  public static SetCameraCoordinatesUseCase_Factory create(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new SetCameraCoordinatesUseCase_Factory(cameraSectionProvider);
  }

  public static SetCameraCoordinatesUseCase newInstance(DataSource.CameraSection cameraSection) {
    return new SetCameraCoordinatesUseCase(cameraSection);
  }
}
