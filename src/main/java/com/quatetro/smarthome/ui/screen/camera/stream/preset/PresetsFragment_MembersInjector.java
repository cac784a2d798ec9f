/*
 * Fills the injected fields of a PresetsFragment for Dagger. injectMembers first sets the
 * view-model factory through BaseFragment_MembersInjector. It then sets the preset adapter and the
 * stream controller through this class's own static helpers. The three providers are only read
 * when injectMembers runs.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.preset;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresetsFragment_MembersInjector implements MembersInjector<PresetsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CameraPresetAdapter> adapterProvider;

  private final Provider<StreamController> streamControllerProvider;

  public PresetsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CameraPresetAdapter> adapterProvider,
      Provider<StreamController> streamControllerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.streamControllerProvider = streamControllerProvider;
  }

  public static MembersInjector<PresetsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CameraPresetAdapter> adapterProvider,
      Provider<StreamController> streamControllerProvider) {
    return new PresetsFragment_MembersInjector(viewModelFactoryProvider, adapterProvider, streamControllerProvider);
  }

  @Override
  public void injectMembers(PresetsFragment instance) {
    // The view-model factory is set before the fragment's adapter and stream controller. Each
    // provider's get() is called at injection time, not when the injector is built.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectStreamController(instance, streamControllerProvider.get());
  }

  /**
   * Writes the field directly, so adapter must be accessible from this package.
   */
  public static void injectAdapter(PresetsFragment instance, CameraPresetAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Same direct write as injectAdapter, here for the streamController field.
   */
  public static void injectStreamController(PresetsFragment instance,
      StreamController streamController) {
    instance.streamController = streamController;
  }
}
