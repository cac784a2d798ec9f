/*
 * Produces GetCameraPresetsUseCase instances for Dagger: get resolves a DataSource.CameraSection
 * from the stored Provider and hands it to newInstance, which calls the use case's constructor.
 */
package com.quatetro.domain.usecase.camera;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCameraPresetsUseCase_Factory implements Factory<GetCameraPresetsUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public GetCameraPresetsUseCase_Factory(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public GetCameraPresetsUseCase get() {
    return newInstance(cameraSectionProvider.get());
  }

  public static GetCameraPresetsUseCase_Factory create(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new GetCameraPresetsUseCase_Factory(cameraSectionProvider);
  }

  /**
   * Needs no provider, so code that already holds a CameraSection can build the use case without
   * creating a factory.
   */
  public static GetCameraPresetsUseCase newInstance(DataSource.CameraSection cameraSection) {
    return new GetCameraPresetsUseCase(cameraSection);
  }
}
