/*
 * Supplies VideoPlayerRepository objects with no dependencies; the shared factory from create()
 * does not cache, so every get() or newInstance() returns a new repository.
 */
package com.quatetro.smarthome.core.videoplayer;

import dagger.internal.Factory;

public final class VideoPlayerRepository_Factory implements Factory<VideoPlayerRepository> {
  @Override
  public VideoPlayerRepository get() {
    return newInstance();
  }

  public static VideoPlayerRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoPlayerRepository newInstance() {
    return new VideoPlayerRepository();
  }

  /**
   * Class loading delays building the factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final VideoPlayerRepository_Factory INSTANCE = new VideoPlayerRepository_Factory();
  }
}
