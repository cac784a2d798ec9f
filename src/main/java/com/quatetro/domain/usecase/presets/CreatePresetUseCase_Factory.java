/*
 * Builds CreatePresetUseCase from three collaborators: the camera section, the upload-image
 * section and the use case that marks a preset as default. The last dependency is another use case
 * in this package, whose own factory takes a camera section provider. Apart from the three
 * providers, nothing is stored between calls.
 */
package com.quatetro.domain.usecase.presets;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePresetUseCase_Factory implements Factory<CreatePresetUseCase> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  private final Provider<DataSource.UploadImageSection> uploadImageSectionProvider;

  private final Provider<SetPresetAsDefaultUseCase> defaultPresetProvider;

  public CreatePresetUseCase_Factory(Provider<DataSource.CameraSection> cameraSectionProvider,
      Provider<DataSource.UploadImageSection> uploadImageSectionProvider,
      Provider<SetPresetAsDefaultUseCase> defaultPresetProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
    this.uploadImageSectionProvider = uploadImageSectionProvider;
    this.defaultPresetProvider = defaultPresetProvider;
  }

  @Override
  public CreatePresetUseCase get() {
    // Providers are queried in the order camera, upload-image, default-preset, matching the
    // CreatePresetUseCase constructor. Each call produces a new use case.
    return newInstance(cameraSectionProvider.get(), uploadImageSectionProvider.get(), defaultPresetProvider.get());
  }

  public static CreatePresetUseCase_Factory create(
      Provider<DataSource.CameraSection> cameraSectionProvider,
      Provider<DataSource.UploadImageSection> uploadImageSectionProvider,
      Provider<SetPresetAsDefaultUseCase> defaultPresetProvider) {
    return new CreatePresetUseCase_Factory(cameraSectionProvider, uploadImageSectionProvider, defaultPresetProvider);
  }

  public static CreatePresetUseCase newInstance(DataSource.CameraSection cameraSection,
      DataSource.UploadImageSection uploadImageSection,
      SetPresetAsDefaultUseCase defaultPreset) {
    return new CreatePresetUseCase(cameraSection, uploadImageSection, defaultPreset);
  }
}
