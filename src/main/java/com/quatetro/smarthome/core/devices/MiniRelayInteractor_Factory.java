/*
 * Builds MiniRelayInteractor objects from the DataSource.MiniRelaySection. The section is pulled
 * from its Provider each time get() runs and passed straight to the interactor's constructor.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniRelayInteractor_Factory implements Factory<MiniRelayInteractor> {
  private final Provider<DataSource.MiniRelaySection> miniRelaySectionProvider;

  public MiniRelayInteractor_Factory(Provider<DataSource.MiniRelaySection> miniRelaySectionProvider) {
    this.miniRelaySectionProvider = miniRelaySectionProvider;
  }

  @Override
  public MiniRelayInteractor get() {
    // Nothing is cached, so two get() calls give two distinct interactors. They still share one
    // section if the Provider returns the same object.
    return newInstance(miniRelaySectionProvider.get());
  }

  public static MiniRelayInteractor_Factory create(
      Provider<DataSource.MiniRelaySection> miniRelaySectionProvider) {
    return new MiniRelayInteractor_Factory(miniRelaySectionProvider);
  }

  public static MiniRelayInteractor newInstance(DataSource.MiniRelaySection section) {
    return new MiniRelayInteractor(section);
  }
}
