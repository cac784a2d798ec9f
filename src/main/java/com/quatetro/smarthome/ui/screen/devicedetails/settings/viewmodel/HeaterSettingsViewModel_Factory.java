/*
 * Builds HeaterSettingsViewModel objects for Dagger's Factory interface from twelve stored
 * providers. Only the heater data section goes to the constructor. The other eleven values are
 * written afterwards through BaseDeviceSettingsViewModel_MembersInjector, in the same order the
 * camera factory uses. Each get() call resolves the section, constructs the view model, and then
 * resolves and injects the remaining providers one by one before returning it. create wraps the
 * same providers in a new factory. newInstance performs only the constructor step.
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
import com.quatetro.domain.usecase.room.AddDeviceToRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveDeviceFromRoomUseCase;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaterSettingsViewModel_Factory implements Factory<HeaterSettingsViewModel> {
  /**
   * This is the sole constructor input; every other provider in this class is used only for member
   * injection after the instance exists.
   */
  private final Provider<DataSource.HeaterSection> sectionProvider;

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
   * Only stores the twelve providers; none is resolved or null-checked until get() runs, so a bad
   * provider fails at that point rather than here.
   */
  public HeaterSettingsViewModel_Factory(Provider<DataSource.HeaterSection> sectionProvider,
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
    this.sectionProvider = sectionProvider;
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
  public HeaterSettingsViewModel get() {
    // A fresh view model is created on every call, receiving only the heater section at
    // construction time.
    HeaterSettingsViewModel instance = newInstance(sectionProvider.get());
    // These writes must follow construction, so HeaterSettingsViewModel's constructor cannot
    // depend on any of the eleven injected values. If one provider throws, the partly filled
    // instance is dropped rather than returned.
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
    // Returned only once all eleven base-settings members have been set.
    return instance;
  }

  /**
   * Accepts the twelve providers in constructor order and simply returns a new factory holding
   * them.
   */
  public static HeaterSettingsViewModel_Factory create(
      Provider<DataSource.HeaterSection> sectionProvider,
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
    return new HeaterSettingsViewModel_Factory(sectionProvider, refreshLocationsUseCaseProvider, imageLoaderProvider, getDeviceUseCaseProvider, setCurrentLocationIdProvider, renameDeviceUseCaseProvider, rebootDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, setDeviceImageUseCaseProvider, setDeviceLocationProvider, removeFromRoomUseCaseProvider, addToRoomUseCaseProvider);
  }

  /**
   * Runs the constructor alone, so the returned view model has none of the eleven members that
   * get() injects; a direct caller must supply those itself before they are used.
   */
  public static HeaterSettingsViewModel newInstance(DataSource.HeaterSection heaterSection) {
    return new HeaterSettingsViewModel(heaterSection);
  }
}
