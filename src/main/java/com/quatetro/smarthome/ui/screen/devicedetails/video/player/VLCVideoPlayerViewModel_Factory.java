/*
 * Produces VLCVideoPlayerViewModel instances from four held providers. get reads each provider
 * once and forwards the results to newInstance, which calls the view-model constructor with the
 * arguments in a fixed order. create only wraps the providers, so nothing is resolved until get is
 * called. newInstance serves callers that already hold all four dependencies.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.player;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.permission.PermissionProvider;
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase;
import com.quatetro.smarthome.usecase.video.SaveScreenshotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VLCVideoPlayerViewModel_Factory implements Factory<VLCVideoPlayerViewModel> {
  private final Provider<SaveScreenshotUseCase> saveScreenshotUseCaseProvider;

  private final Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider;

  private final Provider<PermissionProvider> permissionProvider;

  private final Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider;

  public VLCVideoPlayerViewModel_Factory(
      Provider<SaveScreenshotUseCase> saveScreenshotUseCaseProvider,
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider) {
    this.saveScreenshotUseCaseProvider = saveScreenshotUseCaseProvider;
    this.videoPlayerSectionProvider = videoPlayerSectionProvider;
    this.permissionProvider = permissionProvider;
    this.getDeviceByDeviceIdProvider = getDeviceByDeviceIdProvider;
  }

  /**
   * A new view model is constructed on every call. The providers are queried in constructor order,
   * starting with the screenshot use case and ending with the device lookup.
   */
  @Override
  public VLCVideoPlayerViewModel get() {
    return newInstance(saveScreenshotUseCaseProvider.get(), videoPlayerSectionProvider.get(), permissionProvider.get(), getDeviceByDeviceIdProvider.get());
  }

  public static VLCVideoPlayerViewModel_Factory create(
      Provider<SaveScreenshotUseCase> saveScreenshotUseCaseProvider,
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider) {
    return new VLCVideoPlayerViewModel_Factory(saveScreenshotUseCaseProvider, videoPlayerSectionProvider, permissionProvider, getDeviceByDeviceIdProvider);
  }

  /**
   * The argument order must match the VLCVideoPlayerViewModel constructor. The four parameter
   * types are distinct, so a mismatch is a compile error rather than a silent swap. Changing the
   * dependencies means updating the fields, constructor, create, get and this method together.
   */
  public static VLCVideoPlayerViewModel newInstance(
      SaveScreenshotUseCase saveScreenshotUseCase,
      DataSource.VideoPlayerSection videoPlayerSection, PermissionProvider permissionProvider,
      GetDeviceByDeviceIdUseCase getDeviceByDeviceIdUseCase) {
    return new VLCVideoPlayerViewModel(saveScreenshotUseCase, videoPlayerSection, permissionProvider, getDeviceByDeviceIdUseCase);
  }
}
