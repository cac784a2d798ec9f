/*
 * Creates GetCameraCurrentDefaultPositionUseCase instances for Dagger by taking a
 * DataSource.CameraSection from the held Provider and passing it to the use case's constructor.
 * The graph wraps a provider once through create, then calls get whenever it needs an instance.
 * newInstance does the same construction from a section that is already resolved.
 */
package com.quatetro.domain.usecase.camera;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCameraCurrentDefaultPositionUseCase_Factory implements Factory<GetCameraCurrentDefaultPositionUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public GetCameraCurrentDefaultPositionUseCase_Factory(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public GetCameraCurrentDefaultPositionUseCase get() {
    return newInstance(cameraSectionProvider.get());
  }

  public static GetCameraCurrentDefaultPositionUseCase_Factory create(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new GetCameraCurrentDefaultPositionUseCase_Factory(cameraSectionProvider);
  }

  public static GetCameraCurrentDefaultPositionUseCase newInstance(
      DataSource.CameraSection cameraSection) {
    return new GetCameraCurrentDefaultPositionUseCase(cameraSection);
  }
}
