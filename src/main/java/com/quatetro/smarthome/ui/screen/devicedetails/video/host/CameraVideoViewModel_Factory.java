/*
 * Builds CameraVideoViewModel objects and keeps one Provider for each constructor dependency. On
 * each get call it asks every provider for a value and passes the seven results to newInstance,
 * which calls the constructor. The static create method only wraps the same seven providers and
 * fetches nothing, so no dependency is resolved until get runs. A caller that already holds the
 * dependencies can call newInstance directly.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.host;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.permission.PermissionProvider;
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase;
import com.quatetro.domain.usecase.records.GetRecordsCountUseCase;
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor;
import com.quatetro.smarthome.usecase.video.StartVideoUseCase;
import com.quatetro.smarthome.usecase.video.StopAllVideosUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraVideoViewModel_Factory implements Factory<CameraVideoViewModel> {
  private final Provider<StartVideoUseCase> startVideoUseCaseProvider;

  private final Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider;

  private final Provider<StopAllVideosUseCase> stopAllVideosUseCaseProvider;

  private final Provider<GetRecordsCountUseCase> getRecordsCountUseCaseProvider;

  private final Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider;

  private final Provider<PermissionProvider> permissionProvider;

  private final Provider<LocalDataVideoInteractor> localeDataInteractorProvider;

  /**
   * Only stores the providers. No dependency is requested here, so expensive or circular
   * dependencies are not touched until get is called.
   */
  public CameraVideoViewModel_Factory(Provider<StartVideoUseCase> startVideoUseCaseProvider,
      Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider,
      Provider<StopAllVideosUseCase> stopAllVideosUseCaseProvider,
      Provider<GetRecordsCountUseCase> getRecordsCountUseCaseProvider,
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<LocalDataVideoInteractor> localeDataInteractorProvider) {
    this.startVideoUseCaseProvider = startVideoUseCaseProvider;
    this.getDeviceByDeviceIdProvider = getDeviceByDeviceIdProvider;
    this.stopAllVideosUseCaseProvider = stopAllVideosUseCaseProvider;
    this.getRecordsCountUseCaseProvider = getRecordsCountUseCaseProvider;
    this.videoPlayerSectionProvider = videoPlayerSectionProvider;
    this.permissionProvider = permissionProvider;
    this.localeDataInteractorProvider = localeDataInteractorProvider;
  }

  /**
   * Each call asks all seven providers again and constructs a new view model, so the factory keeps
   * no view-model instance. Whether two view models share a dependency depends only on what each
   * provider returns.
   */
  @Override
  public CameraVideoViewModel get() {
    return newInstance(startVideoUseCaseProvider.get(), getDeviceByDeviceIdProvider.get(), stopAllVideosUseCaseProvider.get(), getRecordsCountUseCaseProvider.get(), videoPlayerSectionProvider.get(), permissionProvider.get(), localeDataInteractorProvider.get());
  }

  public static CameraVideoViewModel_Factory create(
      Provider<StartVideoUseCase> startVideoUseCaseProvider,
      Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider,
      Provider<StopAllVideosUseCase> stopAllVideosUseCaseProvider,
      Provider<GetRecordsCountUseCase> getRecordsCountUseCaseProvider,
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<LocalDataVideoInteractor> localeDataInteractorProvider) {
    return new CameraVideoViewModel_Factory(startVideoUseCaseProvider, getDeviceByDeviceIdProvider, stopAllVideosUseCaseProvider, getRecordsCountUseCaseProvider, videoPlayerSectionProvider, permissionProvider, localeDataInteractorProvider);
  }

  /**
   * Arguments reach the constructor by position in this exact order. Adding, removing or
   * reordering a dependency of CameraVideoViewModel means changing the fields, constructor,
   * create, get and this method together. The seven parameter types all differ, so a mismatched
   * order fails to compile rather than silently swapping values.
   */
  public static CameraVideoViewModel newInstance(StartVideoUseCase startVideoUseCase,
      GetDeviceByDeviceIdUseCase getDeviceByDeviceIdUseCase,
      StopAllVideosUseCase stopAllVideosUseCase, GetRecordsCountUseCase getRecordsCountUseCase,
      DataSource.VideoPlayerSection videoPlayerSection, PermissionProvider permissionProvider,
      LocalDataVideoInteractor localeDataInteractor) {
    return new CameraVideoViewModel(startVideoUseCase, getDeviceByDeviceIdUseCase, stopAllVideosUseCase, getRecordsCountUseCase, videoPlayerSection, permissionProvider, localeDataInteractor);
  }
}
