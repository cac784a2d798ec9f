/*
 * Creates StartPairingUseCase objects through Dagger's Factory interface from a single provider of
 * the pairing section of DataSource. get() resolves the provider each time and passes the value to
 * newInstance, so repeated calls give distinct use cases.
 */
package com.quatetro.domain.usecase.pairing;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPairingUseCase_Factory implements Factory<StartPairingUseCase> {
  private final Provider<DataSource.PairingSection> pairingSectionProvider;

  public StartPairingUseCase_Factory(
      Provider<DataSource.PairingSection> pairingSectionProvider) {
    this.pairingSectionProvider = pairingSectionProvider;
  }

  @Override
  public StartPairingUseCase get() {
    return newInstance(pairingSectionProvider.get());
  }

  public static StartPairingUseCase_Factory create(
      Provider<DataSource.PairingSection> pairingSectionProvider) {
    return new StartPairingUseCase_Factory(pairingSectionProvider);
  }

  public static StartPairingUseCase newInstance(DataSource.PairingSection pairingSection) {
    return new StartPairingUseCase(pairingSection);
  }
}
