/*
 * Builds CameraSettingsViewModel objects for Dagger's Factory interface from fourteen stored
 * providers. Three providers feed the constructor, and eleven feed
 * BaseDeviceSettingsViewModel_MembersInjector, which writes fields after construction. Each get()
 * call first resolves the three constructor values and builds the view model. It then resolves and
 * injects the other eleven values one at a time before returning. The static create method is a
 * plain alternative to the constructor. The static newInstance method runs only the constructor
 * step, so its result has none of the eleven injected values.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase;
import com.quatetro.domain.usecase.device.RebootDeviceUseCase;
import com.quatetro.domain.usecase.device.RenameDeviceUseCase;
import com.quatetro.domain.usecase.device.SetDeviceImageUseCase;
import com.quatetro.domain.usecase.device.SetDeviceLocationUseCase;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase;
import com.quatetro.domain.usecase.records.SaveRecordSettingUseCase;
import com.quatetro.domain.usecase.room.AddDeviceToRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveDeviceFromRoomUseCase;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraSettingsViewModel_Factory implements Factory<CameraSettingsViewModel> {
  /**
   * Providers are stored unresolved and only asked for a value inside get(), so each new view
   * model receives whatever its provider yields at that moment.
   */
  private final Provider<LocalDataVideoInteractor> localDataVideoInteractorProvider;

  private final Provider<SaveRecordSettingUseCase> setSaveToSettingProvider;

  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  /**
   * This provider and the ten that follow are not passed to the constructor; get() uses them only
   * after the instance exists, to fill fields through the base settings injector.
   */
  private final Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider;

  private final Provider<RenameDeviceUseCase> renameDeviceUseCaseProvider;

  private final Provider<RebootDeviceUseCase> rebootDeviceUseCaseProvider;

  private final Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider;

  private final Provider<SetDeviceImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<SetDeviceLocationUseCase> setDeviceLocationProvider;

  private final Provider<RemoveDeviceFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<AddDeviceToRoomUseCase> addToRoomUseCaseProvider;

  /**
   * The constructor only stores references and calls no get(), and nothing checks for null here. A
   * null provider therefore surfaces as a NullPointerException only when get() later dereferences
   * it.
   */
  public CameraSettingsViewModel_Factory(
      Provider<LocalDataVideoInteractor> localDataVideoInteractorProvider,
      Provider<SaveRecordSettingUseCase> setSaveToSettingProvider,
      Provider<DataSource.CameraSection> cameraSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider,
      Provider<RenameDeviceUseCase> renameDeviceUseCaseProvider,
      Provider<RebootDeviceUseCase> rebootDeviceUseCaseProvider,
      Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider,
      Provider<SetDeviceImageUseCase> setDeviceImageUseCaseProvider,
      Provider<SetDeviceLocationUseCase> setDeviceLocationProvider,
      Provider<RemoveDeviceFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<AddDeviceToRoomUseCase> addToRoomUseCaseProvider) {
    this.localDataVideoInteractorProvider = localDataVideoInteractorProvider;
    this.setSaveToSettingProvider = setSaveToSettingProvider;
    this.cameraSectionProvider = cameraSectionProvider;
    this.refreshLocationsUseCaseProvider = refreshLocationsUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.getDeviceUseCaseProvider = getDeviceUseCaseProvider;
    this.setCurrentLocationIdProvider = setCurrentLocationIdProvider;
    this.renameDeviceUseCaseProvider = renameDeviceUseCaseProvider;
    this.rebootDeviceUseCaseProvider = rebootDeviceUseCaseProvider;
    this.disconnectDeviceUseCaseProvider = disconnectDeviceUseCaseProvider;
    this.setDeviceImageUseCaseProvider = setDeviceImageUseCaseProvider;
    this.setDeviceLocationProvider = setDeviceLocationProvider;
    this.removeFromRoomUseCaseProvider = removeFromRoomUseCaseProvider;
    this.addToRoomUseCaseProvider = addToRoomUseCaseProvider;
  }

  @Override
  public CameraSettingsViewModel get() {
    // Every call builds a new view model; whether its dependencies are shared with other instances
    // depends on how each provider is bound, not on this class. The three arguments go in the same
    // order as the constructor parameters shown in newInstance.
    CameraSettingsViewModel instance = newInstance(localDataVideoInteractorProvider.get(), setSaveToSettingProvider.get(), cameraSectionProvider.get());
    // Fields can only be written once the constructor has returned, so the constructor cannot rely
    // on any of these eleven values. If a provider throws partway through, the half-filled
    // instance is never returned.
    BaseDeviceSettingsViewModel_MembersInjector.injectRefreshLocationsUseCase(instance, refreshLocationsUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectGetDeviceUseCase(instance, getDeviceUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectSetCurrentLocationId(instance, setCurrentLocationIdProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectRenameDeviceUseCase(instance, renameDeviceUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectRebootDeviceUseCase(instance, rebootDeviceUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectDisconnectDeviceUseCase(instance, disconnectDeviceUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectSetDeviceImageUseCase(instance, setDeviceImageUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectSetDeviceLocation(instance, setDeviceLocationProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectRemoveFromRoomUseCase(instance, removeFromRoomUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
    // The instance is handed out only after all eleven injections have run in the order above.
    return instance;
  }

  /**
   * Takes the same fourteen providers in the same order as the constructor and simply wraps them
   * in a new factory.
   */
  public static CameraSettingsViewModel_Factory create(
      Provider<LocalDataVideoInteractor> localDataVideoInteractorProvider,
      Provider<SaveRecordSettingUseCase> setSaveToSettingProvider,
      Provider<DataSource.CameraSection> cameraSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider,
      Provider<RenameDeviceUseCase> renameDeviceUseCaseProvider,
      Provider<RebootDeviceUseCase> rebootDeviceUseCaseProvider,
      Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider,
      Provider<SetDeviceImageUseCase> setDeviceImageUseCaseProvider,
      Provider<SetDeviceLocationUseCase> setDeviceLocationProvider,
      Provider<RemoveDeviceFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<AddDeviceToRoomUseCase> addToRoomUseCaseProvider) {
    return new CameraSettingsViewModel_Factory(localDataVideoInteractorProvider, setSaveToSettingProvider, cameraSectionProvider, refreshLocationsUseCaseProvider, imageLoaderProvider, getDeviceUseCaseProvider, setCurrentLocationIdProvider, renameDeviceUseCaseProvider, rebootDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, setDeviceImageUseCaseProvider, setDeviceLocationProvider, removeFromRoomUseCaseProvider, addToRoomUseCaseProvider);
  }

  /**
   * Runs only the constructor, so the result lacks every member-injected value. A caller using
   * this directly must inject those members itself, for example through
   * CameraSettingsViewModel_MembersInjector, before the view model uses them.
   */
  public static CameraSettingsViewModel newInstance(LocalDataVideoInteractor interactor,
      SaveRecordSettingUseCase srsuc, DataSource.CameraSection cameraSection) {
    return new CameraSettingsViewModel(interactor, srsuc, cameraSection);
  }
}
