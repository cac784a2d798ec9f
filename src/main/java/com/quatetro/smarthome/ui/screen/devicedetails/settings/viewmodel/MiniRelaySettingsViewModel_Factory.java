/*
 * Produces MiniRelaySettingsViewModel objects by constructing each one with a
 * DataSource.MiniRelaySection. It then sets eight dependencies on the object through the static
 * inject methods of SensorSettingsViewModel_MembersInjector. The sequence and the eight member
 * providers are the same as in HumiditySettingsViewModel_Factory; only the section type and the
 * view model class differ. Every get() call resolves all nine providers and returns a newly
 * constructed view model.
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
public final class MiniRelaySettingsViewModel_Factory implements Factory<MiniRelaySettingsViewModel> {
  // Source of the constructor argument; unlike the other eight providers, it feeds newInstance
  // rather than an inject method.
  private final Provider<DataSource.MiniRelaySection> miniRelaySectionProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider;

  private final Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  private final Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider;

  private final Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider;

  private final Provider<DisconnectSensorUseCase> disconnectSensorProvider;

  private final Provider<Context> contextProvider;

  // Takes the nine providers in the same order as create and stores them as given, without null
  // checks.
  public MiniRelaySettingsViewModel_Factory(
      Provider<DataSource.MiniRelaySection> miniRelaySectionProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider, Provider<Context> contextProvider) {
    this.miniRelaySectionProvider = miniRelaySectionProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.getDeviceUseCaseProvider = getDeviceUseCaseProvider;
    this.renameSensorUseCaseProvider = renameSensorUseCaseProvider;
    this.setDeviceImageUseCaseProvider = setDeviceImageUseCaseProvider;
    this.addToRoomUseCaseProvider = addToRoomUseCaseProvider;
    this.removeFromRoomUseCaseProvider = removeFromRoomUseCaseProvider;
    this.disconnectSensorProvider = disconnectSensorProvider;
    this.contextProvider = contextProvider;
  }

  // The section is resolved and the object constructed before any member is set, so the
  // MiniRelaySettingsViewModel constructor cannot rely on the image loader, the use cases or the
  // Context. The eight injections then run in a fixed order. An exception from any provider
  // propagates out of get(), and the partly filled instance is not returned.
  @Override
  public MiniRelaySettingsViewModel get() {
    MiniRelaySettingsViewModel instance = newInstance(miniRelaySectionProvider.get());
    SensorSettingsViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorSettingsViewModel_MembersInjector.injectGetDeviceUseCase(instance, getDeviceUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRenameSensorUseCase(instance, renameSensorUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectSetDeviceImageUseCase(instance, setDeviceImageUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectAddToRoomUseCase(instance, addToRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectRemoveFromRoomUseCase(instance, removeFromRoomUseCaseProvider.get());
    SensorSettingsViewModel_MembersInjector.injectDisconnectSensor(instance, disconnectSensorProvider.get());
    // Context is the last member written; once this call returns, every dependency listed in this
    // class has been supplied.
    SensorSettingsViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  // Static entry point with the constructor's parameter order; each call allocates a new factory
  // and shares nothing with earlier ones.
  public static MiniRelaySettingsViewModel_Factory create(
      Provider<DataSource.MiniRelaySection> miniRelaySectionProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<GetUIDeviceUseCase> getDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<SetSensorImageUseCase> setDeviceImageUseCaseProvider,
      Provider<AddSensorToRoomUseCase> addToRoomUseCaseProvider,
      Provider<RemoveSensorFromRoomUseCase> removeFromRoomUseCaseProvider,
      Provider<DisconnectSensorUseCase> disconnectSensorProvider, Provider<Context> contextProvider) {
    return new MiniRelaySettingsViewModel_Factory(miniRelaySectionProvider, imageLoaderProvider, getDeviceUseCaseProvider, renameSensorUseCaseProvider, setDeviceImageUseCaseProvider, addToRoomUseCaseProvider, removeFromRoomUseCaseProvider, disconnectSensorProvider, contextProvider);
  }

  // Performs only the constructor stage, so an object obtained this way alone still needs its
  // eight members injected before it is complete.
  public static MiniRelaySettingsViewModel newInstance(
      DataSource.MiniRelaySection miniRelaySection) {
    return new MiniRelaySettingsViewModel(miniRelaySection);
  }
}
