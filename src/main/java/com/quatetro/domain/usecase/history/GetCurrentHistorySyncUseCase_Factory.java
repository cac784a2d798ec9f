/*
 * Dagger Factory that builds GetCurrentHistorySyncUseCase from a DataSource.EventsSyncSection; the
 * provider is stored once and consulted on every get(), whose result is handed to newInstance.
 */
package com.quatetro.domain.usecase.history;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentHistorySyncUseCase_Factory implements Factory<GetCurrentHistorySyncUseCase> {
  private final Provider<DataSource.EventsSyncSection> syncSectionProvider;

  public GetCurrentHistorySyncUseCase_Factory(
      Provider<DataSource.EventsSyncSection> syncSectionProvider) {
    this.syncSectionProvider = syncSectionProvider;
  }

  @Override
  public GetCurrentHistorySyncUseCase get() {
    // Returns a new use case each time; reuse of the sync section depends on the provider's
    // binding, not on this class.
    return newInstance(syncSectionProvider.get());
  }

  public static GetCurrentHistorySyncUseCase_Factory create(
      Provider<DataSource.EventsSyncSection> syncSectionProvider) {
    return new GetCurrentHistorySyncUseCase_Factory(syncSectionProvider);
  }

  public static GetCurrentHistorySyncUseCase newInstance(
      DataSource.EventsSyncSection syncSection) {
    return new GetCurrentHistorySyncUseCase(syncSection);
  }
}
