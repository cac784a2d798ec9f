/*
 * Builds PresetsViewModel instances from nine providers: preset and camera use cases plus the
 * video player section. The constructor only stores the providers. Each get() call resolves all
 * nine and passes them to newInstance, which calls the view model constructor, so every get()
 * produces a new view model. Whether the use cases inside it are shared depends on the providers'
 * own bindings. create() wraps the constructor, and newInstance builds a view model from values
 * the caller has already resolved.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.camera.GetCameraCurrentDefaultPositionUseCase;
import com.quatetro.domain.usecase.camera.GetCameraCurrentPositionUseCase;
import com.quatetro.domain.usecase.camera.MoveCameraUseCase;
import com.quatetro.domain.usecase.presets.CreatePresetUseCase;
import com.quatetro.domain.usecase.presets.DeletePresetUseCase;
import com.quatetro.domain.usecase.presets.GetPresetsListUseCase;
import com.quatetro.domain.usecase.presets.SetPresetAsDefaultUseCase;
import com.quatetro.domain.usecase.presets.UpdatePresetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresetsViewModel_Factory implements Factory<PresetsViewModel> {
  /**
   * Field names do not always match the types they carry; for example, getPresetsUseCaseProvider
   * holds GetPresetsListUseCase. The argument order in get(), not the names, decides which value
   * reaches which constructor parameter.
   */
  private final Provider<GetPresetsListUseCase> getPresetsUseCaseProvider;

  private final Provider<GetCameraCurrentDefaultPositionUseCase> getCurrentDefaultCameraPositionUseCaseProvider;

  private final Provider<CreatePresetUseCase> createPresetUseCaseProvider;

  private final Provider<SetPresetAsDefaultUseCase> setPresetAsDefaultUseCaseProvider;

  private final Provider<DeletePresetUseCase> deletePresetUseCaseProvider;

  private final Provider<GetCameraCurrentPositionUseCase> getCameraPositionUseCaseProvider;

  private final Provider<MoveCameraUseCase> moveCameraUseCaseProvider;

  /**
   * This is the only dependency that is not a use case. The same DataSource.VideoPlayerSection
   * type is also requested by the records view model factory and the player state holder factory.
   */
  private final Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider;

  private final Provider<UpdatePresetUseCase> updatePresetUseCaseProvider;

  public PresetsViewModel_Factory(Provider<GetPresetsListUseCase> getPresetsUseCaseProvider,
      Provider<GetCameraCurrentDefaultPositionUseCase> getCurrentDefaultCameraPositionUseCaseProvider,
      Provider<CreatePresetUseCase> createPresetUseCaseProvider,
      Provider<SetPresetAsDefaultUseCase> setPresetAsDefaultUseCaseProvider,
      Provider<DeletePresetUseCase> deletePresetUseCaseProvider,
      Provider<GetCameraCurrentPositionUseCase> getCameraPositionUseCaseProvider,
      Provider<MoveCameraUseCase> moveCameraUseCaseProvider,
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<UpdatePresetUseCase> updatePresetUseCaseProvider) {
    this.getPresetsUseCaseProvider = getPresetsUseCaseProvider;
    this.getCurrentDefaultCameraPositionUseCaseProvider = getCurrentDefaultCameraPositionUseCaseProvider;
    this.createPresetUseCaseProvider = createPresetUseCaseProvider;
    this.setPresetAsDefaultUseCaseProvider = setPresetAsDefaultUseCaseProvider;
    this.deletePresetUseCaseProvider = deletePresetUseCaseProvider;
    this.getCameraPositionUseCaseProvider = getCameraPositionUseCaseProvider;
    this.moveCameraUseCaseProvider = moveCameraUseCaseProvider;
    this.videoPlayerSectionProvider = videoPlayerSectionProvider;
    this.updatePresetUseCaseProvider = updatePresetUseCaseProvider;
  }

  @Override
  public PresetsViewModel get() {
    // Java evaluates these get() calls left to right, in constructor parameter order. If one
    // provider throws, the providers after it are never called and no view model is built.
    return newInstance(getPresetsUseCaseProvider.get(), getCurrentDefaultCameraPositionUseCaseProvider.get(), createPresetUseCaseProvider.get(), setPresetAsDefaultUseCaseProvider.get(), deletePresetUseCaseProvider.get(), getCameraPositionUseCaseProvider.get(), moveCameraUseCaseProvider.get(), videoPlayerSectionProvider.get(), updatePresetUseCaseProvider.get());
  }

  /**
   * This static wrapper does no checks of its own. A null provider is only noticed when get()
   * calls it.
   */
  public static PresetsViewModel_Factory create(
      Provider<GetPresetsListUseCase> getPresetsUseCaseProvider,
      Provider<GetCameraCurrentDefaultPositionUseCase> getCurrentDefaultCameraPositionUseCaseProvider,
      Provider<CreatePresetUseCase> createPresetUseCaseProvider,
      Provider<SetPresetAsDefaultUseCase> setPresetAsDefaultUseCaseProvider,
      Provider<DeletePresetUseCase> deletePresetUseCaseProvider,
      Provider<GetCameraCurrentPositionUseCase> getCameraPositionUseCaseProvider,
      Provider<MoveCameraUseCase> moveCameraUseCaseProvider,
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<UpdatePresetUseCase> updatePresetUseCaseProvider) {
    return new PresetsViewModel_Factory(getPresetsUseCaseProvider, getCurrentDefaultCameraPositionUseCaseProvider, createPresetUseCaseProvider, setPresetAsDefaultUseCaseProvider, deletePresetUseCaseProvider, getCameraPositionUseCaseProvider, moveCameraUseCaseProvider, videoPlayerSectionProvider, updatePresetUseCaseProvider);
  }

  /**
   * The argument order mirrors the PresetsViewModel constructor. Adding or reordering a view model
   * dependency means changing this signature, the fields, the constructor, get() and create()
   * together.
   */
  public static PresetsViewModel newInstance(GetPresetsListUseCase getPresetsListUseCase,
      GetCameraCurrentDefaultPositionUseCase getCameraCurrentDefaultPositionUseCase, CreatePresetUseCase createPresetUseCase,
      SetPresetAsDefaultUseCase setPresetAsDefaultUseCase, DeletePresetUseCase deletePresetUseCase, GetCameraCurrentPositionUseCase getCameraCurrentPositionUseCase,
      MoveCameraUseCase moveCameraUseCase, DataSource.VideoPlayerSection videoPlayerSection,
      UpdatePresetUseCase updatePresetUseCase) {
    return new PresetsViewModel(getPresetsListUseCase, getCameraCurrentDefaultPositionUseCase, createPresetUseCase, setPresetAsDefaultUseCase, deletePresetUseCase, getCameraCurrentPositionUseCase, moveCameraUseCase, videoPlayerSection, updatePresetUseCase);
  }
}
