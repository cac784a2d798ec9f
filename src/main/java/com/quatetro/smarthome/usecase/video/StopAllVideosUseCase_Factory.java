/*
 * Supplies StopAllVideosUseCase instances to dependency injection, each built around the camera
 * section of the data source.
 */
package com.quatetro.smarthome.usecase.video;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopAllVideosUseCase_Factory implements Factory<StopAllVideosUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public StopAllVideosUseCase_Factory(Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public StopAllVideosUseCase get() {
    // No instance is reused: each call pulls the camera section from its provider and wraps it in
    // a new use case.
    return newInstance(cameraSectionProvider.get());
  }

  public static StopAllVideosUseCase_Factory create(Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new StopAllVideosUseCase_Factory(cameraSectionProvider);
  }

  /**
   * create and newInstance are the static entry points; one wraps a provider and the other takes
   * the section itself.
   */
  public static StopAllVideosUseCase newInstance(DataSource.CameraSection cameraSection) {
    return new StopAllVideosUseCase(cameraSection);
  }
}
