/*
 * Builds RedAtomControlSettingsViewModel objects on demand. get first resolves
 * deleteRemoteProvider for the single constructor argument through newInstance. It then resolves
 * eight more providers and hands each value to a static helper on
 * SensorSettingsViewModel_MembersInjector. Apart from that constructor dependency, the sequence
 * matches PowerPlugZwaveSettingsViewModel_Factory, so both view models receive their sensor
 * settings members through the same helpers and in the same order.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import android.content.Context;

import com.quatetro.domain.usecase.device.DisconnectSensorUseCase;
import com.quatetro.domain.usecase.device.RenameSensorUseCase;
import com.quatetro.domain.usecase.device.SetSensorImageUseCase;
import com.quatetro.domain.usecase.redatom.RedAtomDeleteRemoteUseCase;
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase;
import com.quatetro.domain.usecase.room.RemoveSensorFromRoomUseCase;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedAtomControlSettingsViewModel_Factory implements Factory<RedAtomControlSettingsViewModel> {
  /**
   * This is the only provider used for construction; the other eight supply members after the
   * object exists.
   */
  private final Provider<RedAtomDeleteRemoteUseCase> deleteRemoteProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  private final Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider;

  private final Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<DisconnectSensorUseCase> disconnectSensorProvider;

  /**
   * The Context comes through a provider, so whether each view model gets the same Context object
   * depends on how that provider is bound.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only stores the nine providers, with no null checks and no get calls. A null provider fails
   * with a NullPointerException only when get reaches it.
   */
  public RedAtomControlSettingsViewModel_Factory(
      Provider<RedAtomDeleteRemoteUseCase> deleteRemoteProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider, Provider<Context> contextProvider) {
    this.deleteRemoteProvider = deleteRemoteProvider;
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
   * Each call builds a new instance and resolves each of the nine providers exactly once.
   * Construction comes first, so the constructor runs before any of the eight members are handed
   * over. If any provider throws, no instance is returned.
   */
  @Override
  public RedAtomControlSettingsViewModel get() {
    RedAtomControlSettingsViewModel instance = newInstance(deleteRemoteProvider.get());
    SensorSettingsViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorSettingsViewModel_MembersInjector.injectGetDeviceUseCase(instance, getDeviceUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRenameSensorUseCase(instance, renameSensorUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectSetDeviceImageUseCase(instance, setDeviceImageUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRemoveFromRoomUseCase(instance, removeFromRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectDisconnectSensor(instance, disconnectSensorProvider.get());
    // The Context is the last member set, so the instance is complete only at the return below.
    SensorSettingsViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Mirrors the constructor argument for argument. The nine Provider type arguments all differ, so
   * arguments passed out of order do not compile.
   */
  public static RedAtomControlSettingsViewModel_Factory create(
      Provider<RedAtomDeleteRemoteUseCase> deleteRemoteProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider, Provider<Context> contextProvider) {
    return new RedAtomControlSettingsViewModel_Factory(deleteRemoteProvider, imageLoaderProvider, getDeviceUseCaseProvider, renameSensorUseCaseProvider, setDeviceImageUseCaseProvider, addToRoomUseCaseProvider, removeFromRoomUseCaseProvider, disconnectSensorProvider, contextProvider);
  }

  /**
   * Calls the constructor with radruc alone and sets none of the sensor settings members. An
   * instance made this way has those members unset until the
   * SensorSettingsViewModel_MembersInjector helpers are applied to it.
   */
  public static RedAtomControlSettingsViewModel newInstance(
      RedAtomDeleteRemoteUseCase radruc) {
    return new RedAtomControlSettingsViewModel(radruc);
  }
}
