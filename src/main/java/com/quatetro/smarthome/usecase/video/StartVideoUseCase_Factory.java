/*
 * Supplies StartVideoUseCase instances to dependency injection, each built around the camera
 * section of the data source.
 */
package com.quatetro.smarthome.usecase.video;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartVideoUseCase_Factory implements Factory<StartVideoUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public StartVideoUseCase_Factory(Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public StartVideoUseCase get() {
    // The provider is asked on every call, so each use case receives whatever camera section the
    // provider returns then.
    return newInstance(cameraSectionProvider.get());
  }

  public static StartVideoUseCase_Factory create(Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new StartVideoUseCase_Factory(cameraSectionProvider);
  }

  /**
   * newInstance builds a use case directly from a section, without going through a provider.
   */
  public static StartVideoUseCase newInstance(DataSource.CameraSection cameraSection) {
    return new StartVideoUseCase(cameraSection);
  }
}
