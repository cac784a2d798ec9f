/*
 * Creates RecordsPageViewModel instances from six providers: record download, record paging,
 * record counting, downloaded-record lookup, the video player section and permissions. Each get()
 * resolves every provider in the constructor's parameter order and hands the values to
 * newInstance. newInstance constructs a new view model on every call. create() only wraps the
 * constructor, so the providers stay fixed for the life of the factory.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.permission.PermissionProvider;
import com.quatetro.domain.usecase.records.DownloadRecordUseCase;
import com.quatetro.domain.usecase.records.GetDownloadedRecordsUseCase;
import com.quatetro.domain.usecase.records.GetRecordsCountUseCase;
import com.quatetro.domain.usecase.records.GetRecordsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordsPageViewModel_Factory implements Factory<RecordsPageViewModel> {
  private final Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider;

  /**
   * The name refers to pages, but the field holds GetRecordsUseCase. It reaches the constructor as
   * the second argument.
   */
  private final Provider<GetRecordsUseCase> getPageUseCaseProvider;

  private final Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider;

  /**
   * This provider supplies the count use case, which is separate from the page fetcher above. It
   * is passed to the constructor as the fourth argument.
   */
  private final Provider<GetRecordsCountUseCase> getRecordsCountProvider;

  private final Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsProvider;

  private final Provider<PermissionProvider> permissionProvider;

  public RecordsPageViewModel_Factory(
      Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider,
      Provider<GetRecordsUseCase> getPageUseCaseProvider,
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<GetRecordsCountUseCase> getRecordsCountProvider,
      Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsProvider,
      Provider<PermissionProvider> permissionProvider) {
    this.downloadRecordUseCaseProvider = downloadRecordUseCaseProvider;
    this.getPageUseCaseProvider = getPageUseCaseProvider;
    this.videoPlayerSectionProvider = videoPlayerSectionProvider;
    this.getRecordsCountProvider = getRecordsCountProvider;
    this.getDownloadedRecordsProvider = getDownloadedRecordsProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public RecordsPageViewModel get() {
    // The get() calls run left to right: the download use case is resolved first and the
    // permission provider last. An exception from any provider leaves no view model built.
    return newInstance(downloadRecordUseCaseProvider.get(), getPageUseCaseProvider.get(), videoPlayerSectionProvider.get(), getRecordsCountProvider.get(), getDownloadedRecordsProvider.get(), permissionProvider.get());
  }

  public static RecordsPageViewModel_Factory create(
      Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider,
      Provider<GetRecordsUseCase> getPageUseCaseProvider,
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<GetRecordsCountUseCase> getRecordsCountProvider,
      Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsProvider,
      Provider<PermissionProvider> permissionProvider) {
    return new RecordsPageViewModel_Factory(downloadRecordUseCaseProvider, getPageUseCaseProvider, videoPlayerSectionProvider, getRecordsCountProvider, getDownloadedRecordsProvider, permissionProvider);
  }

  /**
   * The parameter order must match the RecordsPageViewModel constructor. All six types differ, so
   * a mismatch fails to compile instead of silently swapping values.
   */
  public static RecordsPageViewModel newInstance(DownloadRecordUseCase downloadRecordUseCase,
      GetRecordsUseCase getRecordsUseCase, DataSource.VideoPlayerSection videoPlayerSection,
      GetRecordsCountUseCase getRecordsCountUseCase, GetDownloadedRecordsUseCase getDownloadedRecordsUseCase,
      PermissionProvider permissionProvider) {
    return new RecordsPageViewModel(downloadRecordUseCase, getRecordsUseCase, videoPlayerSection, getRecordsCountUseCase, getDownloadedRecordsUseCase, permissionProvider);
  }
}
