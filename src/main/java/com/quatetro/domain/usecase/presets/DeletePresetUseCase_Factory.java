/*
 * Supplies DeletePresetUseCase objects, resolving the camera section from its provider on each
 * get() and passing it to a new instance.
 */
package com.quatetro.domain.usecase.presets;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePresetUseCase_Factory implements Factory<DeletePresetUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public DeletePresetUseCase_Factory(Provider<DataSource.CameraSection> cameraSectionProvider) {
    // The provider is stored without being called. The camera section is not resolved until get(),
    // and constructing this factory only assigns the field.
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public DeletePresetUseCase get() {
    return newInstance(cameraSectionProvider.get());
  }

  public static DeletePresetUseCase_Factory create(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new DeletePresetUseCase_Factory(cameraSectionProvider);
  }

  public static DeletePresetUseCase newInstance(DataSource.CameraSection cameraSection) {
    return new DeletePresetUseCase(cameraSection);
  }
}
