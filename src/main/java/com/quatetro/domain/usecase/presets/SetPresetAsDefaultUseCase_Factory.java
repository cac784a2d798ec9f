/*
 * Builds SetPresetAsDefaultUseCase objects from a camera section provider.
 * CreatePresetUseCase_Factory in this package takes a provider of this use case as one of its
 * inputs.
 */
package com.quatetro.domain.usecase.presets;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPresetAsDefaultUseCase_Factory implements Factory<SetPresetAsDefaultUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public SetPresetAsDefaultUseCase_Factory(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public SetPresetAsDefaultUseCase get() {
    // Every call constructs a fresh use case around whatever camera section the provider returns
    // at that moment.
    return newInstance(cameraSectionProvider.get());
  }

  public static SetPresetAsDefaultUseCase_Factory create(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new SetPresetAsDefaultUseCase_Factory(cameraSectionProvider);
  }

  public static SetPresetAsDefaultUseCase newInstance(DataSource.CameraSection cameraSection) {
    return new SetPresetAsDefaultUseCase(cameraSection);
  }
}
