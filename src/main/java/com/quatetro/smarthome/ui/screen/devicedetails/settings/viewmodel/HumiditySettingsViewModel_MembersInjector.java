/*
 * Injects the eight sensor-settings dependencies into a HumiditySettingsViewModel built elsewhere,
 * for example through its constructor with a DataSource.HumiditySection. The providers are
 * captured by the constructor or by create and resolved only during injectMembers. That method
 * passes each value to the matching static method on SensorSettingsViewModel_MembersInjector. The
 * members and their order match the injection stage of HumiditySettingsViewModel_Factory.get,
 * except that no section provider is held, because constructing the object is not this class's
 * job.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HumiditySettingsViewModel_MembersInjector implements MembersInjector<HumiditySettingsViewModel> {
  // No provider for the humidity section is kept here; that value belongs to the constructor,
  // which this injector never calls.
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  private final Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider;

  private final Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<DisconnectSensorUseCase> disconnectSensorProvider;

  // The Android Context is held as a provider like the others, so which Context is supplied is
  // decided by the binding, not here.
  private final Provider<Context> contextProvider;

  // Stores the eight providers without checking them; a null one fails only when injectMembers
  // reaches it.
  public HumiditySettingsViewModel_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider, Provider<Context> contextProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.getDeviceUseCaseProvider = getDeviceUseCaseProvider;
    this.renameSensorUseCaseProvider = renameSensorUseCaseProvider;
    this.setDeviceImageUseCaseProvider = setDeviceImageUseCaseProvider;
    this.addToRoomUseCaseProvider = addToRoomUseCaseProvider;
    this.removeFromRoomUseCaseProvider = removeFromRoomUseCaseProvider;
    this.disconnectSensorProvider = disconnectSensorProvider;
    this.contextProvider = contextProvider;
  }

  // Returns the injector through the MembersInjector interface, with the same parameter order as
  // the constructor.
  public static MembersInjector<HumiditySettingsViewModel> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider,
      Provider<Context> contextProvider) {
    return new HumiditySettingsViewModel_MembersInjector(imageLoaderProvider, getDeviceUseCaseProvider, renameSensorUseCaseProvider, setDeviceImageUseCaseProvider, addToRoomUseCaseProvider, removeFromRoomUseCaseProvider, disconnectSensorProvider, contextProvider);
  }

  // Writes the members in the order listed, and each provider's get() runs just before its own
  // inject call. Calling this twice on the same instance resolves all eight providers again and
  // overwrites each member with the value returned that time.
  @Override
  public void injectMembers(HumiditySettingsViewModel instance) {
    SensorSettingsViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorSettingsViewModel_MembersInjector.injectGetDeviceUseCase(instance, getDeviceUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRenameSensorUseCase(instance, renameSensorUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectSetDeviceImageUseCase(instance, setDeviceImageUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRemoveFromRoomUseCase(instance, removeFromRoomUseCaseProvider.get());
    // The Context is injected last, so a failure in any earlier provider leaves it unset.
    SensorSettingsViewModel_MembersInjector.injectDisconnectSensor(instance, disconnectSensorProvider.get());
    SensorSettingsViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
