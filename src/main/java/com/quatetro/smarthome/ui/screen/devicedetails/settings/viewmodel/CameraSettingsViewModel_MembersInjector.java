/*
 * Fills the eleven base-settings members of an already constructed CameraSettingsViewModel, using
 * the same providers and order as CameraSettingsViewModel_Factory.get(). The class stores eleven
 * providers at construction and resolves none of them until injectMembers runs. Each injectMembers
 * call asks every provider for a value and passes it to the matching static method of
 * BaseDeviceSettingsViewModel_MembersInjector. Nothing here creates the view model or touches the
 * three constructor dependencies; those must already be in place.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraSettingsViewModel_MembersInjector implements MembersInjector<CameraSettingsViewModel> {
  /**
   * Kept as providers rather than values so that each injectMembers call resolves fresh results
   * from the bindings instead of reusing earlier ones.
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
   * Stores the eleven providers without calling get() or checking for null. Any problem with a
   * provider appears only when injectMembers dereferences it.
   */
  public CameraSettingsViewModel_MembersInjector(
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
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<CameraSettingsViewModel> create(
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
    return new CameraSettingsViewModel_MembersInjector(refreshLocationsUseCaseProvider, imageLoaderProvider, getDeviceUseCaseProvider, setCurrentLocationIdProvider, renameDeviceUseCaseProvider, rebootDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, setDeviceImageUseCaseProvider, setDeviceLocationProvider, removeFromRoomUseCaseProvider, addToRoomUseCaseProvider);
  }

  /**
   * Calling this twice on one instance asks every provider again and overwrites the earlier field
   * values with whatever the providers now return.
   */
  @Override
  public void injectMembers(CameraSettingsViewModel instance) {
    // The sequence matches the factory's get() call for call, so a view model finished here ends
    // up with the same member fields as one built by the factory.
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
    // Nothing is rolled back if an earlier provider throws: fields already written before the
    // failure stay set on the instance.
    BaseDeviceSettingsViewModel_MembersInjector.injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
  }
}
