/*
 * Produces DataSource.PairingSection from a PairingApi and a WebSocketInteractor through
 * SectionsModule. get() resolves both providers and delegates to the static providePairingSection,
 * which calls the module and throws if it returns null. The factory stores no section, so each
 * get() goes back to the module.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.PairingApi;
import com.quatetro.data.websocket.WebSocketInteractor;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvidePairingSectionFactory implements Factory<DataSource.PairingSection> {
  private final SectionsModule module;

  private final Provider<PairingApi> pairingApiProvider;

  /**
   * Resolved after the PairingApi provider on each get(), since arguments are evaluated left to
   * right.
   */
  private final Provider<WebSocketInteractor> webSocketInteractorProvider;

  public SectionsModule_ProvidePairingSectionFactory(SectionsModule module,
      Provider<PairingApi> pairingApiProvider,
      Provider<WebSocketInteractor> webSocketInteractorProvider) {
    this.module = module;
    this.pairingApiProvider = pairingApiProvider;
    this.webSocketInteractorProvider = webSocketInteractorProvider;
  }

  @Override
  public DataSource.PairingSection get() {
    return providePairingSection(module, pairingApiProvider.get(), webSocketInteractorProvider.get());
  }

  public static SectionsModule_ProvidePairingSectionFactory create(SectionsModule module,
      Provider<PairingApi> pairingApiProvider,
      Provider<WebSocketInteractor> webSocketInteractorProvider) {
    return new SectionsModule_ProvidePairingSectionFactory(module, pairingApiProvider, webSocketInteractorProvider);
  }

  /**
   * Lets code holding both dependencies build the section without wrapping them in providers; the
   * null check still applies.
   */
  public static DataSource.PairingSection providePairingSection(SectionsModule instance,
      PairingApi pairingApi, WebSocketInteractor webSocketInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providePairingSection(pairingApi, webSocketInteractor));
  }
}
