/*
 * Writes eight dependencies into an already constructed SensorSettingsViewModel. An injector
 * instance stores the providers and, on injectMembers, fetches one value from each and passes it
 * to the matching static setter. Those setters assign the view model's fields directly and are
 * also called by SensorSettingsViewModel_Factory when it builds new instances. Because the
 * assignments reach the fields from this package, those fields must not be private, or this file
 * stops compiling.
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
 * Keeps nothing between calls except the providers, so a single injector can serve many view
 * models.
 */
public final class SensorSettingsViewModel_MembersInjector implements MembersInjector<SensorSettingsViewModel> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  private final Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider;

  private final Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<DisconnectSensorUseCase> disconnectSensorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them; nothing is fetched until injectMembers runs.
   */
  public SensorSettingsViewModel_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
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
   * Static creation path that forwards unchanged to the constructor, yielding the same kind of
   * injector.
   */
  public static MembersInjector<SensorSettingsViewModel> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider,
      Provider<Context> contextProvider) {
    return new SensorSettingsViewModel_MembersInjector(imageLoaderProvider, getDeviceUseCaseProvider, renameSensorUseCaseProvider, setDeviceImageUseCaseProvider, addToRoomUseCaseProvider, removeFromRoomUseCaseProvider, disconnectSensorProvider, contextProvider);
  }

  @Override
  public void injectMembers(SensorSettingsViewModel instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectGetDeviceUseCase(instance, getDeviceUseCaseProvider.get());
    injectRenameSensorUseCase(instance, renameSensorUseCaseProvider.get());
    injectSetDeviceImageUseCase(instance, setDeviceImageUseCaseProvider.get());
    injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
    injectRemoveFromRoomUseCase(instance, removeFromRoomUseCaseProvider.get());
    injectDisconnectSensor(instance, disconnectSensorProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null leaves the view model without an image
   * loader instead of failing here.
   */
  public static void injectImageLoader(SensorSettingsViewModel instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Like every setter here, it simply overwrites whatever the field held, so calling it later
   * replaces a dependency that injectMembers had already set.
   */
  public static void injectGetDeviceUseCase(SensorSettingsViewModel instance,
      GetUIDeviceUseCase getDeviceUseCase) {
    instance.getDeviceUseCase = getDeviceUseCase;
  }

  public static void injectRenameSensorUseCase(SensorSettingsViewModel instance,
      RenameSensorUseCase renameSensorUseCase) {
    instance.renameSensorUseCase = renameSensorUseCase;
  }

  public static void injectSetDeviceImageUseCase(SensorSettingsViewModel instance,
      SetSensorImageUseCase setDeviceImageUseCase) {
    instance.setDeviceImageUseCase = setDeviceImageUseCase;
  }

  public static void injectAddToRoomUseCase(SensorSettingsViewModel instance,
      AddSensorToRoomUseCase addToRoomUseCase) {
    instance.addToRoomUseCase = addToRoomUseCase;
  }

  public static void injectRemoveFromRoomUseCase(SensorSettingsViewModel instance,
      RemoveSensorFromRoomUseCase removeFromRoomUseCase) {
    instance.removeFromRoomUseCase = removeFromRoomUseCase;
  }

  public static void injectDisconnectSensor(SensorSettingsViewModel instance,
      DisconnectSensorUseCase disconnectSensor) {
    instance.disconnectSensor = disconnectSensor;
  }

  /**
   * Stores the given Context reference directly on the view model, where it stays referenced until
   * overwritten.
   */
  public static void injectContext(SensorSettingsViewModel instance, Context context) {
    instance.context = context;
  }
}
