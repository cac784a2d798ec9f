/*
 * Builds VlcMediaPlayer objects for injection. Each get() takes a LibVLC from its provider, passes
 * it to VLCModule's provideVlcMediaPlayer and returns the module's result.
 */
package com.quatetro.smarthome.di.module.video;

import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VlcMediaPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

public final class VLCModule_ProvideVlcMediaPlayerFactory implements Factory<VlcMediaPlayer> {
  private final VLCModule module;

  private final Provider<LibVLC> libVLCProvider;

  public VLCModule_ProvideVlcMediaPlayerFactory(VLCModule module,
      Provider<LibVLC> libVLCProvider) {
    this.module = module;
    this.libVLCProvider = libVLCProvider;
  }

  @Override
  public VlcMediaPlayer get() {
    // The LibVLC is fetched on every get() call, so whether players share one LibVLC depends on
    // how the LibVLC provider is bound.
    return provideVlcMediaPlayer(module, libVLCProvider.get());
  }

  public static VLCModule_ProvideVlcMediaPlayerFactory create(VLCModule module,
      Provider<LibVLC> libVLCProvider) {
    return new VLCModule_ProvideVlcMediaPlayerFactory(module, libVLCProvider);
  }

  /**
   * Static path usable without a factory instance; a null module result is rejected with
   * NullPointerException.
   */
  public static VlcMediaPlayer provideVlcMediaPlayer(VLCModule instance, LibVLC libVLC) {
    return Preconditions.checkNotNullFromProvides(instance.provideVlcMediaPlayer(libVLC));
  }
}
