/*
 * Builds PlayerViewModel instances for Dagger from three use-case providers. get() resolves each
 * provider and passes the results to newInstance, which calls the PlayerViewModel constructor;
 * create and the constructor only store the providers.
 */
package com.quatetro.smarthome.ui.screen.camera.player;

import com.quatetro.domain.usecase.records.DownloadRecordUseCase;
import com.quatetro.domain.usecase.records.GetDownloadedRecordsUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider;

  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider;

  private final Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsUseCaseProvider;

  public PlayerViewModel_Factory(Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider,
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider,
      Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsUseCaseProvider) {
    this.downloadRecordUseCaseProvider = downloadRecordUseCaseProvider;
    this.getDeviceDetailsProvider = getDeviceDetailsProvider;
    this.getDownloadedRecordsUseCaseProvider = getDownloadedRecordsUseCaseProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Providers are resolved on every get(), and newInstance always uses new, so each call returns
    // a distinct PlayerViewModel.
    return newInstance(downloadRecordUseCaseProvider.get(), getDeviceDetailsProvider.get(), getDownloadedRecordsUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; no provider is resolved until get() is
   * called.
   */
  public static PlayerViewModel_Factory create(
      Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider,
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider,
      Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsUseCaseProvider) {
    return new PlayerViewModel_Factory(downloadRecordUseCaseProvider, getDeviceDetailsProvider, getDownloadedRecordsUseCaseProvider);
  }

  /**
   * Arguments go to the constructor by position, so the parameter order here must match
   * PlayerViewModel's constructor: download use case, nullable device-details use case,
   * downloaded-records use case.
   */
  public static PlayerViewModel newInstance(DownloadRecordUseCase druc,
      GetUIDeviceDetailsByIdNullableUseCase guiddbinuc,
      GetDownloadedRecordsUseCase gdruc) {
    return new PlayerViewModel(druc, guiddbinuc, gdruc);
  }
}
