/*
 * Supplies DataSource.MiniRelaySection to the dependency graph by asking SectionsModule to build
 * it from a MiniRelayApi. get() pulls the API from its provider and hands both to the static
 * provideMiniRelaySection, which rejects a null result from the module by throwing a
 * NullPointerException.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.MiniRelayApi;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideMiniRelaySectionFactory implements Factory<DataSource.MiniRelaySection> {
  private final SectionsModule module;

  /**
   * Resolved on every get() call, so whether each section receives the same API instance depends
   * on that provider.
   */
  private final Provider<MiniRelayApi> remoteProvider;

  public SectionsModule_ProvideMiniRelaySectionFactory(SectionsModule module,
      Provider<MiniRelayApi> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public DataSource.MiniRelaySection get() {
    return provideMiniRelaySection(module, remoteProvider.get());
  }

  public static SectionsModule_ProvideMiniRelaySectionFactory create(SectionsModule module,
      Provider<MiniRelayApi> remoteProvider) {
    return new SectionsModule_ProvideMiniRelaySectionFactory(module, remoteProvider);
  }

  public static DataSource.MiniRelaySection provideMiniRelaySection(SectionsModule instance,
      MiniRelayApi remote) {
    return Preconditions.checkNotNullFromProvides(instance.provideMiniRelaySection(remote));
  }
}
