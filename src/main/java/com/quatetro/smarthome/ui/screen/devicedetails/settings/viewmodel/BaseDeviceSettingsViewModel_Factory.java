/*
 * Produces BaseDeviceSettingsViewModel objects by calling a no-argument constructor and then
 * setting eleven dependencies as fields: location refresh and selection, image loading, device
 * lookup, rename, reboot, disconnect, image and location setters, and room add and remove. The
 * providers are stored at construction and read only inside get, so building the factory does not
 * touch the dependencies. get hands each assignment to the static setters of
 * BaseDeviceSettingsViewModel_MembersInjector. A field added to the view model therefore needs a
 * line in both classes.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase;
import com.quatetro.domain.usecase.device.RebootDeviceUseCase;
import com.quatetro.domain.usecase.device.RenameDeviceUseCase;
import com.quatetro.domain.usecase.device.SetDeviceImageUseCase;
import com.quatetro.domain.usecase.device.SetDeviceLocationUseCase;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase;
import com.quatetro.domain.usecase.room.AddDeviceToRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveDeviceFromRoomUseCase;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field, and get asks each of them for a value once per call.
 */
public final class BaseDeviceSettingsViewModel_Factory implements Factory<BaseDeviceSettingsViewModel> {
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
   * Takes the providers in the same order as the injection calls in get, which is also the order
   * create accepts them. Every parameter has a distinct type, so the compiler rejects a swapped
   * argument.
   */
  public BaseDeviceSettingsViewModel_Factory(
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
  public BaseDeviceSettingsViewModel get() {
    // The view model is created bare first, so its constructor runs before any of the fields below
    // are set and cannot rely on them.
    BaseDeviceSettingsViewModel instance = newInstance();
    // Each line pulls one value from its provider and hands it to the matching static setter. If a
    // provider throws partway through, the remaining fields are not set and the half-filled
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
    // Returned only after all eleven fields have been assigned.
    return instance;
  }

  /**
   * Static entry point that wraps the eleven providers in a new factory without calling any of
   * them.
   */
  public static BaseDeviceSettingsViewModel_Factory create(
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
    return new BaseDeviceSettingsViewModel_Factory(refreshLocationsUseCaseProvider, imageLoaderProvider, getDeviceUseCaseProvider, setCurrentLocationIdProvider, renameDeviceUseCaseProvider, rebootDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, setDeviceImageUseCaseProvider, setDeviceLocationProvider, removeFromRoomUseCaseProvider, addToRoomUseCaseProvider);
  }

  /**
   * Creates only the bare object, so callers using it directly must set the fields themselves, for
   * example through the MembersInjector setters, before the view model is used.
   */
  public static BaseDeviceSettingsViewModel newInstance() {
    return new BaseDeviceSettingsViewModel();
  }
}
