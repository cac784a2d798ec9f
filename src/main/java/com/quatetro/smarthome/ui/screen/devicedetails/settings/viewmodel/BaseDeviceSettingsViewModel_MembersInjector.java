/*
 * Sets eleven dependency fields on an already constructed BaseDeviceSettingsViewModel, covering
 * location refresh and current-location selection, image loading, device lookup, renaming,
 * rebooting, disconnecting, image and location changes, and adding to or removing from a room. An
 * instance built by create holds one Provider per field. In injectMembers it resolves each
 * provider and passes the value to a public static setter. BaseDeviceSettingsViewModel_Factory
 * calls the same setters directly, so the field assignment logic lives in one place for both
 * paths.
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

/**
 * Keeps no state besides the providers, so one injector can fill any number of view models.
 */
public final class BaseDeviceSettingsViewModel_MembersInjector implements MembersInjector<BaseDeviceSettingsViewModel> {
  /**
   * One provider per target field. The names mirror the view model's fields, so each provider
   * pairs with exactly one setter.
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
   * Parameters follow the same order as the setter calls in injectMembers. All eleven have
   * distinct types, so a misordered call fails to compile.
   */
  public BaseDeviceSettingsViewModel_MembersInjector(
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
   * Wraps the providers without resolving them. The result is typed as the MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<BaseDeviceSettingsViewModel> create(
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
    return new BaseDeviceSettingsViewModel_MembersInjector(refreshLocationsUseCaseProvider, imageLoaderProvider, getDeviceUseCaseProvider, setCurrentLocationIdProvider, renameDeviceUseCaseProvider, rebootDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, setDeviceImageUseCaseProvider, setDeviceLocationProvider, removeFromRoomUseCaseProvider, addToRoomUseCaseProvider);
  }

  /**
   * Overwrites every injected field on the given instance, including fields already set, so
   * calling it twice replaces all eleven dependencies with fresh provider results.
   */
  @Override
  public void injectMembers(BaseDeviceSettingsViewModel instance) {
    // Fields are assigned one by one in declaration order. If a provider throws partway, the
    // fields before it stay set and the later ones keep their previous values.
    injectRefreshLocationsUseCase(instance, refreshLocationsUseCaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectGetDeviceUseCase(instance, getDeviceUseCaseProvider.get());
    injectSetCurrentLocationId(instance, setCurrentLocationIdProvider.get());
    injectRenameDeviceUseCase(instance, renameDeviceUseCaseProvider.get());
    injectRebootDeviceUseCase(instance, rebootDeviceUseCaseProvider.get());
    injectDisconnectDeviceUseCase(instance, disconnectDeviceUseCaseProvider.get());
    injectSetDeviceImageUseCase(instance, setDeviceImageUseCaseProvider.get());
    injectSetDeviceLocation(instance, setDeviceLocationProvider.get());
    injectRemoveFromRoomUseCase(instance, removeFromRoomUseCaseProvider.get());
    // Last assignment. After this returns, every injected field reflects the current provider
    // values.
    injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
  }

  /**
   * Each static setter below writes one field directly, so the matching field in the view model
   * cannot be private. The setters do no checks, and passing null simply stores null.
   */
  public static void injectRefreshLocationsUseCase(BaseDeviceSettingsViewModel instance,
      RefreshLocationsUseCase refreshLocationsUseCase) {
    instance.refreshLocationsUseCase = refreshLocationsUseCase;
  }

  public static void injectImageLoader(BaseDeviceSettingsViewModel instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The field is named getDeviceUseCase but receives a GetUIDeviceUseCase, so code reading the
   * view model should expect that type.
   */
  public static void injectGetDeviceUseCase(BaseDeviceSettingsViewModel instance,
      GetUIDeviceUseCase getDeviceUseCase) {
    instance.getDeviceUseCase = getDeviceUseCase;
  }

  /**
   * The field setCurrentLocationId holds a SetCurrentLocationIdUseCase object, not an id value.
   */
  public static void injectSetCurrentLocationId(BaseDeviceSettingsViewModel instance,
      SetCurrentLocationIdUseCase setCurrentLocationId) {
    instance.setCurrentLocationId = setCurrentLocationId;
  }

  public static void injectRenameDeviceUseCase(BaseDeviceSettingsViewModel instance,
      RenameDeviceUseCase renameDeviceUseCase) {
    instance.renameDeviceUseCase = renameDeviceUseCase;
  }

  public static void injectRebootDeviceUseCase(BaseDeviceSettingsViewModel instance,
      RebootDeviceUseCase rebootDeviceUseCase) {
    instance.rebootDeviceUseCase = rebootDeviceUseCase;
  }

  public static void injectDisconnectDeviceUseCase(BaseDeviceSettingsViewModel instance,
      DisconnectDeviceUseCase disconnectDeviceUseCase) {
    instance.disconnectDeviceUseCase = disconnectDeviceUseCase;
  }

  public static void injectSetDeviceImageUseCase(BaseDeviceSettingsViewModel instance,
      SetDeviceImageUseCase setDeviceImageUseCase) {
    instance.setDeviceImageUseCase = setDeviceImageUseCase;
  }

  /**
   * Like setCurrentLocationId, the setDeviceLocation field stores the use case object itself.
   */
  public static void injectSetDeviceLocation(BaseDeviceSettingsViewModel instance,
      SetDeviceLocationUseCase setDeviceLocation) {
    instance.setDeviceLocation = setDeviceLocation;
  }

  public static void injectRemoveFromRoomUseCase(BaseDeviceSettingsViewModel instance,
      RemoveDeviceFromRoomUseCase removeFromRoomUseCase) {
    instance.removeFromRoomUseCase = removeFromRoomUseCase;
  }

  /**
   * Final setter. A new injected field on the view model would need a provider field, a
   * constructor and create parameter, a line in injectMembers and a setter like this one, plus the
   * matching call in the factory's get.
   */
  public static void injectAddToRoomUseCase(BaseDeviceSettingsViewModel instance,
      AddDeviceToRoomUseCase addToRoomUseCase) {
    instance.addToRoomUseCase = addToRoomUseCase;
  }
}
