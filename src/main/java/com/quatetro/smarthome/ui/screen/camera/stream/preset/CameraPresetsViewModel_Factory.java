/*
 * Builds CameraPresetsViewModel objects for Dagger from six use cases: preset creation, update,
 * default selection, deletion, listing and camera coordinates. The factory stores one Provider per
 * use case. get() pulls a value from each and passes all six to newInstance, which calls the
 * view-model constructor with them in a fixed order. create() and the public constructor only
 * store the providers, so no use case is fetched until get() runs.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.preset;

import com.quatetro.domain.usecase.camera.GetCameraPresetsUseCase;
import com.quatetro.domain.usecase.camera.SetCameraCoordinatesUseCase;
import com.quatetro.domain.usecase.presets.CreatePresetUseCase;
import com.quatetro.domain.usecase.presets.DeletePresetUseCase;
import com.quatetro.domain.usecase.presets.SetPresetAsDefaultUseCase;
import com.quatetro.domain.usecase.presets.UpdatePresetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPresetsViewModel_Factory implements Factory<CameraPresetsViewModel> {
  private final Provider<CreatePresetUseCase> createPresetUseCaseProvider;

  /**
   * Holds the UpdatePresetUseCase provider, which is passed second, matching the second parameter
   * of newInstance.
   */
  private final Provider<UpdatePresetUseCase> renamePresetUseCaseProvider;

  private final Provider<SetPresetAsDefaultUseCase> setDefaultPresetUseCaseProvider;

  private final Provider<DeletePresetUseCase> deletePresetUseCaseProvider;

  private final Provider<GetCameraPresetsUseCase> getPresetsUseCaseProvider;

  private final Provider<SetCameraCoordinatesUseCase> setCoordinatesUseCaseProvider;

  public CameraPresetsViewModel_Factory(
      Provider<CreatePresetUseCase> createPresetUseCaseProvider,
      Provider<UpdatePresetUseCase> renamePresetUseCaseProvider,
      Provider<SetPresetAsDefaultUseCase> setDefaultPresetUseCaseProvider,
      Provider<DeletePresetUseCase> deletePresetUseCaseProvider,
      Provider<GetCameraPresetsUseCase> getPresetsUseCaseProvider,
      Provider<SetCameraCoordinatesUseCase> setCoordinatesUseCaseProvider) {
    this.createPresetUseCaseProvider = createPresetUseCaseProvider;
    this.renamePresetUseCaseProvider = renamePresetUseCaseProvider;
    this.setDefaultPresetUseCaseProvider = setDefaultPresetUseCaseProvider;
    this.deletePresetUseCaseProvider = deletePresetUseCaseProvider;
    this.getPresetsUseCaseProvider = getPresetsUseCaseProvider;
    this.setCoordinatesUseCaseProvider = setCoordinatesUseCaseProvider;
  }

  @Override
  public CameraPresetsViewModel get() {
    // The providers are read left to right on every call and newInstance always constructs, so
    // each get() yields a new view model. Whether the use cases inside it are shared depends on
    // how each Provider is bound.
    return newInstance(createPresetUseCaseProvider.get(), renamePresetUseCaseProvider.get(), setDefaultPresetUseCaseProvider.get(), deletePresetUseCaseProvider.get(), getPresetsUseCaseProvider.get(), setCoordinatesUseCaseProvider.get());
  }

  public static CameraPresetsViewModel_Factory create(
      Provider<CreatePresetUseCase> createPresetUseCaseProvider,
      Provider<UpdatePresetUseCase> renamePresetUseCaseProvider,
      Provider<SetPresetAsDefaultUseCase> setDefaultPresetUseCaseProvider,
      Provider<DeletePresetUseCase> deletePresetUseCaseProvider,
      Provider<GetCameraPresetsUseCase> getPresetsUseCaseProvider,
      Provider<SetCameraCoordinatesUseCase> setCoordinatesUseCaseProvider) {
    // The providers are passed in the same order as the constructor parameters.
    return new CameraPresetsViewModel_Factory(createPresetUseCaseProvider, renamePresetUseCaseProvider, setDefaultPresetUseCaseProvider, deletePresetUseCaseProvider, getPresetsUseCaseProvider, setCoordinatesUseCaseProvider);
  }

  public static CameraPresetsViewModel newInstance(CreatePresetUseCase createPresetUseCase,
      UpdatePresetUseCase renamePresetUseCase, SetPresetAsDefaultUseCase setDefaultPresetUseCase,
      DeletePresetUseCase deletePresetUseCase, GetCameraPresetsUseCase getPresetsUseCase,
      SetCameraCoordinatesUseCase setCoordinatesUseCase) {
    // Takes ready objects rather than providers, so a caller that already holds the six use cases
    // can build the view model without any Provider.
    return new CameraPresetsViewModel(createPresetUseCase, renamePresetUseCase, setDefaultPresetUseCase, deletePresetUseCase, getPresetsUseCase, setCoordinatesUseCase);
  }
}
