/*
 * Builds PairedSensorsUseCase objects for Dagger's Factory contract from a GetCurrentUserUseCase
 * provider and a provider of the pairing section of DataSource. The constructor and create() only
 * store the providers. get() resolves both, the current-user provider first, and passes them to
 * newInstance, which runs the constructor.
 */
package com.quatetro.domain.usecase.pairing;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairedSensorsUseCase_Factory implements Factory<PairedSensorsUseCase> {
  private final Provider<GetCurrentUserUseCase> currentUserProvider;

  private final Provider<DataSource.PairingSection> pairingSectionProvider;

  public PairedSensorsUseCase_Factory(Provider<GetCurrentUserUseCase> currentUserProvider,
      Provider<DataSource.PairingSection> pairingSectionProvider) {
    this.currentUserProvider = currentUserProvider;
    this.pairingSectionProvider = pairingSectionProvider;
  }

  @Override
  public PairedSensorsUseCase get() {
    // Every call produces a separate use case, and the GetCurrentUserUseCase it receives is
    // whatever its provider returns at that moment.
    return newInstance(currentUserProvider.get(), pairingSectionProvider.get());
  }

  public static PairedSensorsUseCase_Factory create(
      Provider<GetCurrentUserUseCase> currentUserProvider,
      Provider<DataSource.PairingSection> pairingSectionProvider) {
    return new PairedSensorsUseCase_Factory(currentUserProvider, pairingSectionProvider);
  }

  public static PairedSensorsUseCase newInstance(GetCurrentUserUseCase getCurrentUserUseCase, DataSource.PairingSection pairingSection) {
    return new PairedSensorsUseCase(getCurrentUserUseCase, pairingSection);
  }
}
