/*
 * Fills the dependencies of a HeaterSettingsViewModel that already exists; nothing here constructs
 * the view model. It keeps eleven javax.inject providers, which are passed in through the
 * constructor or the static create method. None of them is used until injectMembers is called.
 * Each injectMembers call asks every provider for one value and passes it, together with the
 * target instance, to a matching static inject method on
 * BaseDeviceSettingsViewModel_MembersInjector.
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
 * Silences unchecked and raw type warnings for this class only; it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeaterSettingsViewModel_MembersInjector implements MembersInjector<HeaterSettingsViewModel> {
  // Providers are stored instead of resolved values, so no use case or loader is obtained at
  // construction, and every injectMembers call runs get() on each provider again.
  private final Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  // Typed as GetUIDeviceUseCase from the smarthome usecase package rather than the domain package
  // the other use cases come from, and handed to injectGetDeviceUseCase.
  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider;

  private final Provider<RenameDeviceUseCase> renameDeviceUseCaseProvider;

  private final Provider<RebootDeviceUseCase> rebootDeviceUseCaseProvider;

  private final Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider;

  private final Provider<SetDeviceImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<SetDeviceLocationUseCase> setDeviceLocationProvider;

  private final Provider<RemoveDeviceFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<AddDeviceToRoomUseCase> addToRoomUseCaseProvider;

  // Stores the providers without null checks; a null provider only shows up as a
  // NullPointerException when injectMembers calls get() on it.
  public HeaterSettingsViewModel_MembersInjector(
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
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

  // Static factory with the same parameters in the same order as the constructor, returned through
  // the MembersInjector interface so callers depend only on that contract. Every parameter has a
  // distinct type argument, so passing two providers in swapped positions fails to compile.
  public static MembersInjector<HeaterSettingsViewModel> create(
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider,
      Provider<RenameDeviceUseCase> renameDeviceUseCaseProvider,
      Provider<RebootDeviceUseCase> rebootDeviceUseCaseProvider,
      Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider,
      Provider<SetDeviceImageUseCase> setDeviceImageUseCaseProvider,
      Provider<SetDeviceLocationUseCase> setDeviceLocationProvider,
      Provider<RemoveDeviceFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<AddDeviceToRoomUseCase> addToRoomUseCaseProvider) {
    return new HeaterSettingsViewModel_MembersInjector(refreshLocationsUseCaseProvider, imageLoaderProvider, getDeviceUseCaseProvider, setCurrentLocationIdProvider, renameDeviceUseCaseProvider, rebootDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, setDeviceImageUseCaseProvider, setDeviceLocationProvider, removeFromRoomUseCaseProvider, addToRoomUseCaseProvider);
  }

  // Sets the eleven members in a fixed order, with one provider get() per member. If a provider
  // throws part way through, nothing is rolled back: the members assigned before it stay set and
  // the rest keep their old values. For example, a failure in setDeviceImageUseCaseProvider, the
  // eighth in order, leaves the first seven members set and the last four untouched.
  @Override
  public void injectMembers(HeaterSettingsViewModel instance) {
    // Each argument is evaluated before its inject call, so a provider's get() runs immediately
    // before the member it feeds is written.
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
  }
}
