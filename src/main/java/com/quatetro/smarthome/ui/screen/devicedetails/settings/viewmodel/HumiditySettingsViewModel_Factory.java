/*
 * Builds HumiditySettingsViewModel instances in two stages. First the DataSource.HumiditySection
 * is passed to the constructor. Then eight further dependencies are written into the new object
 * through the static inject methods of SensorSettingsViewModel_MembersInjector. Nine providers are
 * held from construction and resolved only inside get(), which creates a new view model on every
 * call. newInstance covers just the constructor stage, so a caller that uses it alone gets an
 * object whose injected members are still unset.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import android.content.Context;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.device.DisconnectSensorUseCase;
import com.quatetro.domain.usecase.device.RenameSensorUseCase;
import com.quatetro.domain.usecase.device.SetSensorImageUseCase;
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveSensorFromRoomUseCase;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HumiditySettingsViewModel_Factory implements Factory<HumiditySettingsViewModel> {
  // The only dependency passed through the constructor; the others arrive by member injection
  // after the object exists.
  private final Provider<DataSource.HumiditySection> humiditySectionProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  // Named for a device image but typed as SetSensorImageUseCase, and handed to
  // injectSetDeviceImageUseCase.
  private final Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider;

  private final Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<DisconnectSensorUseCase> disconnectSensorProvider;

  private final Provider<Context> contextProvider;

  // Keeps the providers unresolved and unchecked; nothing is looked up until get() is called.
  public HumiditySettingsViewModel_Factory(
      Provider<DataSource.HumiditySection> humiditySectionProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider, Provider<Context> contextProvider) {
    this.humiditySectionProvider = humiditySectionProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.getDeviceUseCaseProvider = getDeviceUseCaseProvider;
    this.renameSensorUseCaseProvider = renameSensorUseCaseProvider;
    this.setDeviceImageUseCaseProvider = setDeviceImageUseCaseProvider;
    this.addToRoomUseCaseProvider = addToRoomUseCaseProvider;
    this.removeFromRoomUseCaseProvider = removeFromRoomUseCaseProvider;
    this.disconnectSensorProvider = disconnectSensorProvider;
    this.contextProvider = contextProvider;
  }

  // Resolves the humidity section first, because the constructor needs it, and only then the other
  // eight providers in a fixed order. Code running inside the HumiditySettingsViewModel
  // constructor therefore sees none of the member-injected dependencies set yet. Two calls give
  // two distinct view models and make eighteen provider get() calls in total.
  @Override
  public HumiditySettingsViewModel get() {
    HumiditySettingsViewModel instance = newInstance(humiditySectionProvider.get());
    // If any of these providers throws, the exception leaves get() and the partly injected
    // instance is never returned.
    SensorSettingsViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorSettingsViewModel_MembersInjector.injectGetDeviceUseCase(instance, getDeviceUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRenameSensorUseCase(instance, renameSensorUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectSetDeviceImageUseCase(instance, setDeviceImageUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRemoveFromRoomUseCase(instance, removeFromRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectDisconnectSensor(instance, disconnectSensorProvider.get());
    SensorSettingsViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  // Static factory with the constructor's parameter order; it adds no caching, so each call
  // returns a separate factory.
  public static HumiditySettingsViewModel_Factory create(
      Provider<DataSource.HumiditySection> humiditySectionProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider, Provider<Context> contextProvider) {
    return new HumiditySettingsViewModel_Factory(humiditySectionProvider, imageLoaderProvider, getDeviceUseCaseProvider, renameSensorUseCaseProvider, setDeviceImageUseCaseProvider, addToRoomUseCaseProvider, removeFromRoomUseCaseProvider, disconnectSensorProvider, contextProvider);
  }

  // Constructor stage only, exposed statically so it can be called without any providers by code
  // that already holds a section.
  public static HumiditySettingsViewModel newInstance(DataSource.HumiditySection humiditySection) {
    return new HumiditySettingsViewModel(humiditySection);
  }
}
