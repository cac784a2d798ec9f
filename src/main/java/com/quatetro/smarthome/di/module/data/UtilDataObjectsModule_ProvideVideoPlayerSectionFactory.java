/*
 * Exposes VideoPlayerRepository as the nested DataSource.VideoPlayerSection contract for Dagger.
 * get() resolves the repository, lets the module's provideVideoPlayerSection map it to the section
 * type and rejects a null result.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.smarthome.core.videoplayer.VideoPlayerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilDataObjectsModule_ProvideVideoPlayerSectionFactory implements Factory<DataSource.VideoPlayerSection> {
  private final UtilDataObjectsModule module;

  /**
   * Supplies the repository only when get() runs. Whether each call sees the same repository
   * depends on this provider's scoping.
   */
  private final Provider<VideoPlayerRepository> implProvider;

  public UtilDataObjectsModule_ProvideVideoPlayerSectionFactory(UtilDataObjectsModule module,
      Provider<VideoPlayerRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DataSource.VideoPlayerSection get() {
    return provideVideoPlayerSection(module, implProvider.get());
  }

  public static UtilDataObjectsModule_ProvideVideoPlayerSectionFactory create(UtilDataObjectsModule module,
      Provider<VideoPlayerRepository> implProvider) {
    return new UtilDataObjectsModule_ProvideVideoPlayerSectionFactory(module, implProvider);
  }

  /**
   * If the module method returns null, a NullPointerException is thrown.
   */
  public static DataSource.VideoPlayerSection provideVideoPlayerSection(UtilDataObjectsModule instance,
      VideoPlayerRepository impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerSection(impl));
  }
}
