/*
 * Produces UpdatePresetUseCase objects, each built around a camera section fetched from the stored
 * provider when get() runs.
 */
package com.quatetro.domain.usecase.presets;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePresetUseCase_Factory implements Factory<UpdatePresetUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public UpdatePresetUseCase_Factory(Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public UpdatePresetUseCase get() {
    return newInstance(cameraSectionProvider.get());
  }

  public static UpdatePresetUseCase_Factory create(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new UpdatePresetUseCase_Factory(cameraSectionProvider);
  }

  /**
   * Builds the use case directly from a resolved camera section, without going through a provider,
   * and never returns a cached object.
   */
  public static UpdatePresetUseCase newInstance(DataSource.CameraSection cameraSection) {
    return new UpdatePresetUseCase(cameraSection);
  }
}
