/*
 * Produces RecordsViewModel instances from eight use-case providers covering record download,
 * device lookup, record counts and lists, downloaded records and deletion. The constructor and
 * create only store the providers. get resolves all eight once per call and passes them to
 * newInstance in constructor order, and newInstance calls the RecordsViewModel constructor.
 */
package com.quatetro.smarthome.ui.screen.camera.playback;

import com.quatetro.domain.usecase.records.DeleteAllRecordsByMimeTypeMask;
import com.quatetro.domain.usecase.records.DeleteRecordUseCase;
import com.quatetro.domain.usecase.records.DeleteRecordsUseCase;
import com.quatetro.domain.usecase.records.DownloadRecordUseCase;
import com.quatetro.domain.usecase.records.GetDownloadedRecordsUseCase;
import com.quatetro.domain.usecase.records.GetRecordsCountUseCase;
import com.quatetro.domain.usecase.records.GetRecordsUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordsViewModel_Factory implements Factory<RecordsViewModel> {
  private final Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider;

  /**
   * Named for device details but typed as GetUIDeviceUseCase; its value fills the view model's
   * second constructor slot.
   */
  private final Provider<GetUIDeviceUseCase> getDeviceDetailsProvider;

  private final Provider<GetRecordsCountUseCase> getRecordsCountProvider;

  private final Provider<GetRecordsUseCase> getRecordsUseCaseProvider;

  private final Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsUseCaseProvider;

  /**
   * The three deletion dependencies have distinct types, DeleteRecordUseCase, DeleteRecordsUseCase
   * and DeleteAllRecordsByMimeTypeMask, so passing one in another's slot fails to compile.
   */
  private final Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider;

  private final Provider<DeleteRecordsUseCase> deleteRecordsUseCaseProvider;

  private final Provider<DeleteAllRecordsByMimeTypeMask> deleteAllRecordsByMimeTypeMaskProvider;

  public RecordsViewModel_Factory(Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider,
      Provider<GetUIDeviceUseCase> getDeviceDetailsProvider,
      Provider<GetRecordsCountUseCase> getRecordsCountProvider,
      Provider<GetRecordsUseCase> getRecordsUseCaseProvider,
      Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsUseCaseProvider,
      Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider,
      Provider<DeleteRecordsUseCase> deleteRecordsUseCaseProvider,
      Provider<DeleteAllRecordsByMimeTypeMask> deleteAllRecordsByMimeTypeMaskProvider) {
    // No provider is validated; a null one is stored and throws only when get calls it.
    this.downloadRecordUseCaseProvider = downloadRecordUseCaseProvider;
    this.getDeviceDetailsProvider = getDeviceDetailsProvider;
    this.getRecordsCountProvider = getRecordsCountProvider;
    this.getRecordsUseCaseProvider = getRecordsUseCaseProvider;
    this.getDownloadedRecordsUseCaseProvider = getDownloadedRecordsUseCaseProvider;
    this.deleteRecordUseCaseProvider = deleteRecordUseCaseProvider;
    this.deleteRecordsUseCaseProvider = deleteRecordsUseCaseProvider;
    this.deleteAllRecordsByMimeTypeMaskProvider = deleteAllRecordsByMimeTypeMaskProvider;
  }

  @Override
  public RecordsViewModel get() {
    // Every provider is called again on each get, so a view model receives fresh instances only
    // where the provider itself creates them; a scoped provider hands back a shared one.
    return newInstance(downloadRecordUseCaseProvider.get(), getDeviceDetailsProvider.get(), getRecordsCountProvider.get(), getRecordsUseCaseProvider.get(), getDownloadedRecordsUseCaseProvider.get(), deleteRecordUseCaseProvider.get(), deleteRecordsUseCaseProvider.get(), deleteAllRecordsByMimeTypeMaskProvider.get());
  }

  public static RecordsViewModel_Factory create(
      Provider<DownloadRecordUseCase> downloadRecordUseCaseProvider,
      Provider<GetUIDeviceUseCase> getDeviceDetailsProvider,
      Provider<GetRecordsCountUseCase> getRecordsCountProvider,
      Provider<GetRecordsUseCase> getRecordsUseCaseProvider,
      Provider<GetDownloadedRecordsUseCase> getDownloadedRecordsUseCaseProvider,
      Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider,
      Provider<DeleteRecordsUseCase> deleteRecordsUseCaseProvider,
      Provider<DeleteAllRecordsByMimeTypeMask> deleteAllRecordsByMimeTypeMaskProvider) {
    // Same as the public constructor: the providers are only stored and nothing is resolved yet.
    return new RecordsViewModel_Factory(downloadRecordUseCaseProvider, getDeviceDetailsProvider, getRecordsCountProvider, getRecordsUseCaseProvider, getDownloadedRecordsUseCaseProvider, deleteRecordUseCaseProvider, deleteRecordsUseCaseProvider, deleteAllRecordsByMimeTypeMaskProvider);
  }

  /**
   * Callers holding all eight use cases can build a view model here without any provider.
   * Arguments go to the constructor in the order received, which must match RecordsViewModel's
   * parameter order.
   */
  public static RecordsViewModel newInstance(DownloadRecordUseCase druc,
      GetUIDeviceUseCase guiduc, GetRecordsCountUseCase grcuc, GetRecordsUseCase gruc,
      GetDownloadedRecordsUseCase gdruc, DeleteRecordUseCase deleteRecordUseCase,
      DeleteRecordsUseCase deleteRecordsUseCase,
      DeleteAllRecordsByMimeTypeMask deleteAllRecordsByMimeTypeMask) {
    return new RecordsViewModel(druc, guiduc, grcuc, gruc, gdruc, deleteRecordUseCase, deleteRecordsUseCase, deleteAllRecordsByMimeTypeMask);
  }
}
