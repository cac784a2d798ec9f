/*
 * Sets the eight injected members of a MiniRelaySettingsViewModel that already exists, through
 * Dagger's MembersInjector interface. The constructor or create stores one javax.inject Provider
 * per member. Each injectMembers call then takes a value from every provider and passes it, with
 * the instance, to the matching static helper on SensorSettingsViewModel_MembersInjector. Nothing
 * here runs a constructor, so a caller must run injectMembers before the view model uses any of
 * these members.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import android.content.Context;

import com.quatetro.domain.usecase.device.DisconnectSensorUseCase;
import com.quatetro.domain.usecase.device.RenameSensorUseCase;
import com.quatetro.domain.usecase.device.SetSensorImageUseCase;
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveSensorFromRoomUseCase;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiniRelaySettingsViewModel_MembersInjector implements MembersInjector<MiniRelaySettingsViewModel> {
  /**
   * Providers are stored instead of values, so nothing is fetched until injectMembers runs;
   * whether two calls get the same object depends on how the binding is scoped.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  private final Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider;

  private final Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<DisconnectSensorUseCase> disconnectSensorProvider;

  private final Provider<Context> contextProvider;

  public MiniRelaySettingsViewModel_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider,
      Provider<Context> contextProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.getDeviceUseCaseProvider = getDeviceUseCaseProvider;
    this.renameSensorUseCaseProvider = renameSensorUseCaseProvider;
    this.setDeviceImageUseCaseProvider = setDeviceImageUseCaseProvider;
    this.addToRoomUseCaseProvider = addToRoomUseCaseProvider;
    this.removeFromRoomUseCaseProvider = removeFromRoomUseCaseProvider;
    this.disconnectSensorProvider = disconnectSensorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point that does only what the constructor does, but returns the result typed as
   * MembersInjector for callers that want just the interface.
   */
  public static MembersInjector<MiniRelaySettingsViewModel> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider,
      Provider<Context> contextProvider) {
    return new MiniRelaySettingsViewModel_MembersInjector(imageLoaderProvider, getDeviceUseCaseProvider, renameSensorUseCaseProvider, setDeviceImageUseCaseProvider, addToRoomUseCaseProvider, removeFromRoomUseCaseProvider, disconnectSensorProvider, contextProvider);
  }

  /**
   * Sets members on an instance the caller already built; it creates nothing and returns nothing,
   * so the caller keeps ownership of the instance.
   */
  @Override
  public void injectMembers(MiniRelaySettingsViewModel instance) {
    // Steps run top to bottom and each get is called just before its value is used; if a provider
    // throws, members earlier in this list are already set and later ones stay unset.
    SensorSettingsViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorSettingsViewModel_MembersInjector.injectGetDeviceUseCase(instance, getDeviceUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRenameSensorUseCase(instance, renameSensorUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectSetDeviceImageUseCase(instance, setDeviceImageUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRemoveFromRoomUseCase(instance, removeFromRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectDisconnectSensor(instance, disconnectSensorProvider.get());
    // Context is fetched from its provider like the other members, so whichever Context the
    // binding supplies is the one the instance receives.
    SensorSettingsViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
