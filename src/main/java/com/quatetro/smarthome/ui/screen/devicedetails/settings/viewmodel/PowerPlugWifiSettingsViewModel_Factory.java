/*
 * Builds PowerPlugWifiSettingsViewModel instances for Dagger. The constructor takes no arguments,
 * so every dependency arrives by member injection. get calls newInstance, then asks each of the
 * eleven stored providers for a value and hands it, with the instance, to the matching static
 * helper on BaseDeviceSettingsViewModel_MembersInjector. These are device-level use cases (rename,
 * reboot, disconnect, location, room), unlike the sensor-level use cases the plug settings factory
 * uses. The instance is returned only after all eleven members are set.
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

public final class PowerPlugWifiSettingsViewModel_Factory implements Factory<PowerPlugWifiSettingsViewModel> {
  /**
   * Eleven providers, one per injected member; none is called before get.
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
   * Parameter order here must match create's order, because create forwards its arguments to this
   * constructor by position.
   */
  public PowerPlugWifiSettingsViewModel_Factory(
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

  /**
   * Returns a new view model on each call; whether the injected use cases are shared between calls
   * depends on each binding's scope.
   */
  @Override
  public PowerPlugWifiSettingsViewModel get() {
    // The no-argument constructor runs first, so none of the eleven members is set while it
    // executes.
    PowerPlugWifiSettingsViewModel instance = newInstance();
    // All eleven members go through BaseDeviceSettingsViewModel_MembersInjector's helpers. This is
    // not the sensor helper set, so this view model takes a different set of members from the
    // other settings view models in this package.
    BaseDeviceSettingsViewModel_MembersInjector.injectRefreshLocationsUseCase(
        instance, refreshLocationsUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectGetDeviceUseCase(
        instance, getDeviceUseCaseProvider.get());
    // The location-id setter use case is injected next to the refresh-locations and
    // device-location use cases, giving the instance all three location-related dependencies.
    BaseDeviceSettingsViewModel_MembersInjector.injectSetCurrentLocationId(
        instance, setCurrentLocationIdProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectRenameDeviceUseCase(
        instance, renameDeviceUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectRebootDeviceUseCase(
        instance, rebootDeviceUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectDisconnectDeviceUseCase(
        instance, disconnectDeviceUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectSetDeviceImageUseCase(
        instance, setDeviceImageUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectSetDeviceLocation(
        instance, setDeviceLocationProvider.get());
    // Remove-from-room is set before add-to-room here, following the order of the constructor
    // parameters and fields.
    BaseDeviceSettingsViewModel_MembersInjector.injectRemoveFromRoomUseCase(
        instance, removeFromRoomUseCaseProvider.get());
    BaseDeviceSettingsViewModel_MembersInjector.injectAddToRoomUseCase(
        instance, addToRoomUseCaseProvider.get());
    // If any provider above had thrown, control would never reach this line, so a returned
    // instance always has all eleven members set.
    return instance;
  }

  /**
   * Static entry point that forwards the eleven providers unchanged and in the same order to the
   * constructor.
   */
  public static PowerPlugWifiSettingsViewModel_Factory create(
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
    return new PowerPlugWifiSettingsViewModel_Factory(refreshLocationsUseCaseProvider, imageLoaderProvider, getDeviceUseCaseProvider, setCurrentLocationIdProvider, renameDeviceUseCaseProvider, rebootDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, setDeviceImageUseCaseProvider, setDeviceLocationProvider, removeFromRoomUseCaseProvider, addToRoomUseCaseProvider);
  }

  /**
   * Constructs only; an instance made through this method alone has none of the eleven members
   * set, and must be injected before use.
   */
  public static PowerPlugWifiSettingsViewModel newInstance() {
    return new PowerPlugWifiSettingsViewModel();
  }
}
