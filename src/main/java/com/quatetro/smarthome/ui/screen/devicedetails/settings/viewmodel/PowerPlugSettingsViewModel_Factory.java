/*
 * Builds PowerPlugSettingsViewModel instances for Dagger in two phases. First, three power-plug
 * use cases go to the constructor through newInstance. Then eight more values are set on the new
 * object through the static helpers of SensorSettingsViewModel_MembersInjector. The eleven stored
 * providers are read once per get call, in that order. The member phase copies the same eight
 * steps as PowerPlugSettingsViewModel_MembersInjector, so adding or removing an injected member
 * means changing both lists.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import android.content.Context;

import com.quatetro.domain.usecase.device.DisconnectSensorUseCase;
import com.quatetro.domain.usecase.device.RenameSensorUseCase;
import com.quatetro.domain.usecase.device.SetSensorImageUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugDefaultStateUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugMaxPowerUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugVoltageRangeUseCase;
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveSensorFromRoomUseCase;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerPlugSettingsViewModel_Factory implements Factory<PowerPlugSettingsViewModel> {
  /**
   * The first three providers feed the constructor; the remaining eight feed member injection
   * after construction.
   */
  private final Provider<PowerPlugVoltageRangeUseCase> setVoltageRangeUseCaseProvider;

  private final Provider<PowerPlugMaxPowerUseCase> setMaxPowerUseCaseProvider;

  private final Provider<PowerPlugDefaultStateUseCase> setDefaultStateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  private final Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider;

  private final Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<DisconnectSensorUseCase> disconnectSensorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers only; no provider is called until get runs.
   */
  public PowerPlugSettingsViewModel_Factory(
      Provider<PowerPlugVoltageRangeUseCase> setVoltageRangeUseCaseProvider,
      Provider<PowerPlugMaxPowerUseCase> setMaxPowerUseCaseProvider,
      Provider<PowerPlugDefaultStateUseCase> setDefaultStateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider,
      Provider<Context> contextProvider) {
    this.setVoltageRangeUseCaseProvider = setVoltageRangeUseCaseProvider;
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
   * Returns a new view model on every call; whether the dependencies inside it are shared between
   * calls depends on each binding's scope.
   */
  @Override
  public PowerPlugSettingsViewModel get() {
    // The constructor runs before any member is set, so code in the PowerPlugSettingsViewModel
    // constructor cannot rely on the eight members below being set by this factory.
    PowerPlugSettingsViewModel instance =
        newInstance(
            setVoltageRangeUseCaseProvider.get(),
            setMaxPowerUseCaseProvider.get(),
            setDefaultStateProvider.get());
    // Member injection goes through SensorSettingsViewModel_MembersInjector's helpers, so these
    // eight members are set the same way as for other view models that use those helpers.
    SensorSettingsViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorSettingsViewModel_MembersInjector.injectGetDeviceUseCase(
        instance, getDeviceUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRenameSensorUseCase(
        instance, renameSensorUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectSetDeviceImageUseCase(
        instance, setDeviceImageUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectAddToRoomUseCase(
        instance, addToRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRemoveFromRoomUseCase(
        instance, removeFromRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectDisconnectSensor(
        instance, disconnectSensorProvider.get());
    // Context is set last; if any provider above throws, the instance is never returned, and
    // members listed later stay unset on the discarded object.
    SensorSettingsViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    // The object is returned only after all eight members are set, so callers of get receive a
    // fully injected instance.
    return instance;
  }

  /**
   * Static entry point with the same eleven providers in the same order as the constructor; it
   * only forwards them.
   */
  public static PowerPlugSettingsViewModel_Factory create(
      Provider<PowerPlugVoltageRangeUseCase> setVoltageRangeUseCaseProvider,
      Provider<PowerPlugMaxPowerUseCase> setMaxPowerUseCaseProvider,
      Provider<PowerPlugDefaultStateUseCase> setDefaultStateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider,
      Provider<Context> contextProvider) {
    return new PowerPlugSettingsViewModel_Factory(setVoltageRangeUseCaseProvider, setMaxPowerUseCaseProvider, setDefaultStateProvider, imageLoaderProvider, getDeviceUseCaseProvider, renameSensorUseCaseProvider, setDeviceImageUseCaseProvider, addToRoomUseCaseProvider, removeFromRoomUseCaseProvider, disconnectSensorProvider, contextProvider);
  }

  /**
   * Runs the constructor alone, without member injection; an instance made this way has none of
   * the eight members set until something injects them.
   */
  public static PowerPlugSettingsViewModel newInstance(
      PowerPlugVoltageRangeUseCase setVoltageRangeUseCase,
      PowerPlugMaxPowerUseCase setMaxPowerUseCase,
      PowerPlugDefaultStateUseCase setDefaultState) {
    return new PowerPlugSettingsViewModel(setVoltageRangeUseCase, setMaxPowerUseCase, setDefaultState);
  }
}
