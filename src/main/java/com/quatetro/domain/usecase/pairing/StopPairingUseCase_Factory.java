/*
 * Supplies StopPairingUseCase objects through Dagger's Factory interface, built from a
 * pairing-section provider of DataSource. The field is named stopPairingSectionProvider but holds
 * the same Provider<DataSource.PairingSection> type that StartPairingUseCase_Factory takes, and
 * get() resolves it on every call before constructing a new use case.
 */
package com.quatetro.domain.usecase.pairing;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopPairingUseCase_Factory implements Factory<StopPairingUseCase> {
  private final Provider<DataSource.PairingSection> stopPairingSectionProvider;

  public StopPairingUseCase_Factory(Provider<DataSource.PairingSection> stopPairingSectionProvider) {
    this.stopPairingSectionProvider = stopPairingSectionProvider;
  }

  @Override
  public StopPairingUseCase get() {
    return newInstance(stopPairingSectionProvider.get());
  }

  public static StopPairingUseCase_Factory create(
      Provider<DataSource.PairingSection> stopPairingSectionProvider) {
    return new StopPairingUseCase_Factory(stopPairingSectionProvider);
  }

  public static StopPairingUseCase newInstance(DataSource.PairingSection pairingSection) {
    return new StopPairingUseCase(pairingSection);
  }
}
