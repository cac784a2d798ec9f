/*
 * Creates MoveCameraUseCase instances for Dagger: create wraps a Provider of
 * DataSource.CameraSection, and each get call resolves that provider and constructs a fresh use
 * case through newInstance.
 */
package com.quatetro.domain.usecase.camera;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveCameraUseCase_Factory implements Factory<MoveCameraUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  /**
   * The provider is stored without a null check; a null one only fails when get dereferences it,
   * with a NullPointerException.
   */
  public MoveCameraUseCase_Factory(Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public MoveCameraUseCase get() {
    return newInstance(cameraSectionProvider.get());
  }

  public static MoveCameraUseCase_Factory create(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new MoveCameraUseCase_Factory(cameraSectionProvider);
  }

  public static MoveCameraUseCase newInstance(DataSource.CameraSection cameraSection) {
    return new MoveCameraUseCase(cameraSection);
  }
}
