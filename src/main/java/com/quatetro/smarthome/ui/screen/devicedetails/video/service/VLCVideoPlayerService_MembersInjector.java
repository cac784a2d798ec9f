/*
 * Fills three fields of a VLCVideoPlayerService: the player state holder, the VlcMediaPlayer
 * wrapper and the LibVLC instance. injectMembers takes one value from each provider and assigns
 * them in that order through static inject methods. Those methods write the service's fields
 * directly, so the fields must be visible from this package. This code does not tie the media
 * player and the LibVLC value together; any pairing between them comes from how their providers
 * are bound.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.service;

import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VlcMediaPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

public final class VLCVideoPlayerService_MembersInjector implements MembersInjector<VLCVideoPlayerService> {
  private final Provider<VLCVideoPlayerStateHolder> stateHolderProvider;

  private final Provider<VlcMediaPlayer> vlcMediaPlayerProvider;

  private final Provider<LibVLC> libVLCProvider;

  public VLCVideoPlayerService_MembersInjector(
      Provider<VLCVideoPlayerStateHolder> stateHolderProvider,
      Provider<VlcMediaPlayer> vlcMediaPlayerProvider, Provider<LibVLC> libVLCProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.vlcMediaPlayerProvider = vlcMediaPlayerProvider;
    this.libVLCProvider = libVLCProvider;
  }

  public static MembersInjector<VLCVideoPlayerService> create(
      Provider<VLCVideoPlayerStateHolder> stateHolderProvider,
      Provider<VlcMediaPlayer> vlcMediaPlayerProvider, Provider<LibVLC> libVLCProvider) {
    return new VLCVideoPlayerService_MembersInjector(stateHolderProvider, vlcMediaPlayerProvider, libVLCProvider);
  }

  @Override
  public void injectMembers(VLCVideoPlayerService instance) {
    // Each value is fetched and assigned before the next provider is called. If a later provider
    // throws, the earlier fields are already set on the service.
    injectStateHolder(instance, stateHolderProvider.get());
    injectVlcMediaPlayer(instance, vlcMediaPlayerProvider.get());
    injectLibVLC(instance, libVLCProvider.get());
  }

  public static void injectStateHolder(VLCVideoPlayerService instance,
      VLCVideoPlayerStateHolder stateHolder) {
    instance.stateHolder = stateHolder;
  }

  public static void injectVlcMediaPlayer(VLCVideoPlayerService instance,
      VlcMediaPlayer vlcMediaPlayer) {
    instance.vlcMediaPlayer = vlcMediaPlayer;
  }

  public static void injectLibVLC(VLCVideoPlayerService instance, LibVLC libVLC) {
    instance.libVLC = libVLC;
  }
}
