/*
 * Supplies PowerPlugDefaultStateUseCase objects to Dagger. Each get() call asks the stored
 * provider for a power-plug section and passes it to a new use case, so nothing is cached here.
 */
package com.quatetro.domain.usecase.powerplug;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerPlugDefaultStateUseCase_Factory implements Factory<PowerPlugDefaultStateUseCase> {
  /**
   * Held for the factory's lifetime. It is queried on every get(), not at construction.
   */
  private final Provider<DataSource.PowerPlugSection> sectionProvider;

  public PowerPlugDefaultStateUseCase_Factory(Provider<DataSource.PowerPlugSection> sectionProvider) {
    this.sectionProvider = sectionProvider;
  }

  @Override
  public PowerPlugDefaultStateUseCase get() {
    return newInstance(sectionProvider.get());
  }

  public static PowerPlugDefaultStateUseCase_Factory create(
      Provider<DataSource.PowerPlugSection> sectionProvider) {
    return new PowerPlugDefaultStateUseCase_Factory(sectionProvider);
  }

  public static PowerPlugDefaultStateUseCase newInstance(DataSource.PowerPlugSection section) {
    return new PowerPlugDefaultStateUseCase(section);
  }
}
