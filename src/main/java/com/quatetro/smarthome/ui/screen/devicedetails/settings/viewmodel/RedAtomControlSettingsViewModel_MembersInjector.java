/*
 * Fills the eight injectable members of an already constructed RedAtomControlSettingsViewModel
 * with values drawn from Dagger providers. The constructor or create stores one javax.inject
 * Provider per dependency. injectMembers later asks each provider for a value and passes it,
 * together with the target, to the matching static setter on
 * SensorSettingsViewModel_MembersInjector. Only the providers are kept between calls, never the
 * values they return.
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

/**
 * Stores providers rather than resolved objects, so the providers decide whether a value is shared
 * or new. This class adds no caching of its own, and every injectMembers call queries all eight
 * providers again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RedAtomControlSettingsViewModel_MembersInjector implements MembersInjector<RedAtomControlSettingsViewModel> {
  // Each provider field is final and set once in the constructor. None is checked for null, so a
  // null provider only shows up as a NullPointerException when injectMembers calls get on it, not
  // when this injector is built.
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  private final Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider;

  private final Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<DisconnectSensorUseCase> disconnectSensorProvider;

  private final Provider<Context> contextProvider;

  // Parameter order matches create and the field list. Every parameter has a different Provider
  // type, so passing them in the wrong order fails to compile rather than wiring a dependency into
  // the wrong member.
  public RedAtomControlSettingsViewModel_MembersInjector(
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

  // Static entry point that only forwards its arguments to the constructor in the same order. It
  // returns the MembersInjector interface, so callers do not depend on this concrete class.
  public static MembersInjector<RedAtomControlSettingsViewModel> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider,
      Provider<Context> contextProvider) {
    return new RedAtomControlSettingsViewModel_MembersInjector(imageLoaderProvider, getDeviceUseCaseProvider, renameSensorUseCaseProvider, setDeviceImageUseCaseProvider, addToRoomUseCaseProvider, removeFromRoomUseCaseProvider, disconnectSensorProvider, contextProvider);
  }

  // Sets members on an object that already exists, so none of these eight values is visible to
  // code running inside the view model's constructor. The setters run top to bottom. If a
  // provider's get throws, the members set before it stay set, later ones keep their old values,
  // and the exception propagates to the caller.
  @Override
  public void injectMembers(RedAtomControlSettingsViewModel instance) {
    SensorSettingsViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorSettingsViewModel_MembersInjector.injectGetDeviceUseCase(instance, getDeviceUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRenameSensorUseCase(instance, renameSensorUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectSetDeviceImageUseCase(instance, setDeviceImageUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRemoveFromRoomUseCase(instance, removeFromRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectDisconnectSensor(instance, disconnectSensorProvider.get());
    SensorSettingsViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
