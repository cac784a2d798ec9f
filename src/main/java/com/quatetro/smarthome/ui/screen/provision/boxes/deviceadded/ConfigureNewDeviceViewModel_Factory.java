/*
 * Builds ConfigureNewDeviceViewModel objects for Dagger from eight use-case providers. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * pulls one value from each provider and passes all eight to newInstance, which calls the view
 * model's constructor. Because newInstance creates the object with new, every get() returns a
 * separate view model, while the use cases are whatever the providers supply.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded;

import com.quatetro.domain.usecase.device.RenameAnyDeviceTypeUseCase;
import com.quatetro.domain.usecase.device.SetAnyDeviceImageUseCase;
import com.quatetro.domain.usecase.device.SetDeviceLocationUseCase;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase;
import com.quatetro.domain.usecase.room.AddAnyToRoomUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureNewDeviceViewModel_Factory implements Factory<ConfigureNewDeviceViewModel> {
  private final Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider;

  private final Provider<RenameAnyDeviceTypeUseCase> renameDeviceProvider;

  /**
   * setRoomUseCaseProvider supplies an AddAnyToRoomUseCase even though its name says otherwise, so
   * match providers to constructor slots by position and type, not by name.
   */
  private final Provider<AddAnyToRoomUseCase> setRoomUseCaseProvider;

  private final Provider<SetAnyDeviceImageUseCase> setAnyImageProvider;

  private final Provider<SetDeviceLocationUseCase> setDeviceLocationProvider;

  private final Provider<RefreshLocationsUseCase> refreshLocationsProvider;

  /**
   * Providers are kept without null checks; a null one is only noticed as a NullPointerException
   * when get() dereferences it.
   */
  public ConfigureNewDeviceViewModel_Factory(
      Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider,
      Provider<RenameAnyDeviceTypeUseCase> renameDeviceProvider,
      Provider<AddAnyToRoomUseCase> setRoomUseCaseProvider,
      Provider<SetAnyDeviceImageUseCase> setAnyImageProvider,
      Provider<SetDeviceLocationUseCase> setDeviceLocationProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsProvider) {
    this.getUIDeviceUseCaseProvider = getUIDeviceUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.setCurrentLocationIdProvider = setCurrentLocationIdProvider;
    this.renameDeviceProvider = renameDeviceProvider;
    this.setRoomUseCaseProvider = setRoomUseCaseProvider;
    this.setAnyImageProvider = setAnyImageProvider;
    this.setDeviceLocationProvider = setDeviceLocationProvider;
    this.refreshLocationsProvider = refreshLocationsProvider;
  }

  @Override
  public ConfigureNewDeviceViewModel get() {
    // Arguments go in positionally, in the same order as the constructor, create() and
    // newInstance: UI device, current location, location id, rename, room, image, device location,
    // refresh. Adding a dependency means extending all four lists at the same slot.
    return newInstance(getUIDeviceUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get(), setCurrentLocationIdProvider.get(), renameDeviceProvider.get(), setRoomUseCaseProvider.get(), setAnyImageProvider.get(), setDeviceLocationProvider.get(), refreshLocationsProvider.get());
  }

  public static ConfigureNewDeviceViewModel_Factory create(
      Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider,
      Provider<RenameAnyDeviceTypeUseCase> renameDeviceProvider,
      Provider<AddAnyToRoomUseCase> setRoomUseCaseProvider,
      Provider<SetAnyDeviceImageUseCase> setAnyImageProvider,
      Provider<SetDeviceLocationUseCase> setDeviceLocationProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsProvider) {
    return new ConfigureNewDeviceViewModel_Factory(getUIDeviceUseCaseProvider, getCurrentLocationUseCaseProvider, setCurrentLocationIdProvider, renameDeviceProvider, setRoomUseCaseProvider, setAnyImageProvider, setDeviceLocationProvider, refreshLocationsProvider);
  }

  /**
   * Static, so the view model can be built from ready use-case instances without any providers.
   */
  public static ConfigureNewDeviceViewModel newInstance(GetUIDeviceUseCase getUIDeviceUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      SetCurrentLocationIdUseCase setCurrentLocationId,
      RenameAnyDeviceTypeUseCase renameDeviceUseCase, AddAnyToRoomUseCase setRoomUseCase,
      SetAnyDeviceImageUseCase setAnyImage, SetDeviceLocationUseCase setDeviceLocation,
      RefreshLocationsUseCase refreshLocationsUseCase) {
    return new ConfigureNewDeviceViewModel(getUIDeviceUseCase, getCurrentLocationUseCase, setCurrentLocationId, renameDeviceUseCase, setRoomUseCase, setAnyImage, setDeviceLocation, refreshLocationsUseCase);
  }
}
