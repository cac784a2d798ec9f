/*
 * Creates ControlsPageViewModel instances from three providers: one for the video player data
 * section, one for moving the camera and one for looking up its current position. get resolves
 * each provider and passes the values to newInstance. create only stores the providers for later
 * use.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.camera.GetCameraCurrentPositionUseCase;
import com.quatetro.domain.usecase.camera.MoveCameraUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlsPageViewModel_Factory implements Factory<ControlsPageViewModel> {
  private final Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider;

  private final Provider<MoveCameraUseCase> moveCameraUseCaseProvider;

  private final Provider<GetCameraCurrentPositionUseCase> cameraPositionUseCaseProvider;

  public ControlsPageViewModel_Factory(
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<MoveCameraUseCase> moveCameraUseCaseProvider,
      Provider<GetCameraCurrentPositionUseCase> cameraPositionUseCaseProvider) {
    this.videoPlayerSectionProvider = videoPlayerSectionProvider;
    this.moveCameraUseCaseProvider = moveCameraUseCaseProvider;
    this.cameraPositionUseCaseProvider = cameraPositionUseCaseProvider;
  }

  /**
   * Every call returns a new view model built from values read from the providers at that moment,
   * so nothing is cached here.
   */
  @Override
  public ControlsPageViewModel get() {
    return newInstance(videoPlayerSectionProvider.get(), moveCameraUseCaseProvider.get(), cameraPositionUseCaseProvider.get());
  }

  public static ControlsPageViewModel_Factory create(
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<MoveCameraUseCase> moveCameraUseCaseProvider,
      Provider<GetCameraCurrentPositionUseCase> cameraPositionUseCaseProvider) {
    return new ControlsPageViewModel_Factory(videoPlayerSectionProvider, moveCameraUseCaseProvider, cameraPositionUseCaseProvider);
  }

  /**
   * Parameters reach the constructor by position, in the same order as the fields. The three types
   * differ, so a reordered call fails to compile instead of passing the wrong dependency.
   */
  public static ControlsPageViewModel newInstance(DataSource.VideoPlayerSection videoPlayerSection,
      MoveCameraUseCase moveCameraUseCase,
      GetCameraCurrentPositionUseCase getCameraCurrentPositionUseCase) {
    return new ControlsPageViewModel(videoPlayerSection, moveCameraUseCase, getCameraCurrentPositionUseCase);
  }
}
