/*
 * Supplies GetCameraCurrentPositionUseCase instances to Dagger from a DataSource.CameraSection
 * held behind a Provider. It follows the same create, get and newInstance pattern as the other use
 * case factories in this package.
 */
package com.quatetro.domain.usecase.camera;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCameraCurrentPositionUseCase_Factory implements Factory<GetCameraCurrentPositionUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public GetCameraCurrentPositionUseCase_Factory(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public GetCameraCurrentPositionUseCase get() {
    // The section is fetched here rather than in the constructor, so each get call asks the
    // provider again and constructs a new use case.
    return newInstance(cameraSectionProvider.get());
  }

  public static GetCameraCurrentPositionUseCase_Factory create(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new GetCameraCurrentPositionUseCase_Factory(cameraSectionProvider);
  }

  public static GetCameraCurrentPositionUseCase newInstance(
      DataSource.CameraSection cameraSection) {
    return new GetCameraCurrentPositionUseCase(cameraSection);
  }
}
