/*
 * Builds PowerPlugZwaveSettingsViewModel objects on demand from ten providers. get first calls
 * newInstance with the two power plug use cases the constructor takes. It then resolves the
 * remaining eight providers and hands each value to a static helper on
 * SensorSettingsViewModel_MembersInjector, so construction always comes before member setup. The
 * same eight helper calls appear in PowerPlugZwaveSettingsViewModel_MembersInjector, which serves
 * instances that already exist. create and the constructor only store providers, and no provider
 * is asked for anything until get runs.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import android.content.Context;

import com.quatetro.domain.usecase.device.DisconnectSensorUseCase;
import com.quatetro.domain.usecase.device.RenameSensorUseCase;
import com.quatetro.domain.usecase.device.SetSensorImageUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugDefaultStateUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugMaxPowerUseCase;
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveSensorFromRoomUseCase;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call returns a new view model, and the factory itself keeps only its final provider
 * fields.
 */
public final class PowerPlugZwaveSettingsViewModel_Factory implements Factory<PowerPlugZwaveSettingsViewModel> {
  private final Provider<PowerPlugMaxPowerUseCase> setMaxPowerUseCaseProvider;

  private final Provider<PowerPlugDefaultStateUseCase> setDefaultStateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  private final Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider;

  private final Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<DisconnectSensorUseCase> disconnectSensorProvider;

  /**
   * The Context arrives through a provider like the use cases do, so its lifetime depends on how
   * that provider is bound and not on this factory.
   */
  private final Provider<Context> contextProvider;

  public PowerPlugZwaveSettingsViewModel_Factory(
      Provider<PowerPlugMaxPowerUseCase> setMaxPowerUseCaseProvider,
      Provider<PowerPlugDefaultStateUseCase> setDefaultStateProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider, Provider<Context> contextProvider) {
    this.setMaxPowerUseCaseProvider = setMaxPowerUseCaseProvider;
    this.setDefaultStateProvider = setDefaultStateProvider;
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
   * The two constructor dependencies are resolved first, then the eight member dependencies in
   * declaration order. Any code in the view model's constructor runs before these members are
   * handed over, so it cannot use them. If any provider throws, get returns nothing and the partly
   * built instance is dropped.
   */
  @Override
  public PowerPlugZwaveSettingsViewModel get() {
    PowerPlugZwaveSettingsViewModel instance = newInstance(setMaxPowerUseCaseProvider.get(), setDefaultStateProvider.get());
    SensorSettingsViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorSettingsViewModel_MembersInjector.injectGetDeviceUseCase(instance, getDeviceUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRenameSensorUseCase(instance, renameSensorUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectSetDeviceImageUseCase(instance, setDeviceImageUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRemoveFromRoomUseCase(instance, removeFromRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectDisconnectSensor(instance, disconnectSensorProvider.get());
    // The Context is handed over last, so the instance returned below has all eight sensor
    // settings members in place.
    SensorSettingsViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Mirrors the constructor argument for argument. All ten Provider type arguments differ, so a
   * call with arguments out of order does not compile.
   */
  public static PowerPlugZwaveSettingsViewModel_Factory create(
      Provider<PowerPlugMaxPowerUseCase> setMaxPowerUseCaseProvider,
      Provider<PowerPlugDefaultStateUseCase> setDefaultStateProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider, Provider<Context> contextProvider) {
    return new PowerPlugZwaveSettingsViewModel_Factory(setMaxPowerUseCaseProvider, setDefaultStateProvider, imageLoaderProvider, getDeviceUseCaseProvider, renameSensorUseCaseProvider, setDeviceImageUseCaseProvider, addToRoomUseCaseProvider, removeFromRoomUseCaseProvider, disconnectSensorProvider, contextProvider);
  }

  /**
   * Calls the constructor with only ppmpuc and ppdsuc and sets none of the eight sensor settings
   * members. Callers that use it directly get an instance with those members still unset until
   * something such as PowerPlugZwaveSettingsViewModel_MembersInjector fills them.
   */
  public static PowerPlugZwaveSettingsViewModel newInstance(PowerPlugMaxPowerUseCase ppmpuc,
      PowerPlugDefaultStateUseCase ppdsuc) {
    return new PowerPlugZwaveSettingsViewModel(ppmpuc, ppdsuc);
  }
}
