/*
 * Builds VLCVideoPlayerStateHolder objects from the video player section and a scheduler provider.
 * get() resolves both providers and passes them to newInstance, which runs the constructor, so
 * each get() call yields a separate state holder.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.service;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VLCVideoPlayerStateHolder_Factory implements Factory<VLCVideoPlayerStateHolder> {
  private final Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider;

  /**
   * The name says schedulerProvider, but the field is a Provider of SchedulerProvider. Its get()
   * returns the SchedulerProvider object itself, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public VLCVideoPlayerStateHolder_Factory(
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.videoPlayerSectionProvider = videoPlayerSectionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VLCVideoPlayerStateHolder get() {
    return newInstance(videoPlayerSectionProvider.get(), schedulerProvider.get());
  }

  public static VLCVideoPlayerStateHolder_Factory create(
      Provider<DataSource.VideoPlayerSection> videoPlayerSectionProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new VLCVideoPlayerStateHolder_Factory(videoPlayerSectionProvider, schedulerProvider);
  }

  /**
   * This method takes already-resolved values, so it can build a state holder without any
   * Provider. Its arguments follow the order of the VLCVideoPlayerStateHolder constructor.
   */
  public static VLCVideoPlayerStateHolder newInstance(
      DataSource.VideoPlayerSection videoPlayerSection, SchedulerProvider schedulerProvider) {
    return new VLCVideoPlayerStateHolder(videoPlayerSection, schedulerProvider);
  }
}
