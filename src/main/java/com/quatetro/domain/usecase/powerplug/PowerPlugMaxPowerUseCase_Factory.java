/*
 * Builds PowerPlugMaxPowerUseCase instances for the Dagger graph, asking the provider for the
 * power-plug section each time get() runs.
 */
package com.quatetro.domain.usecase.powerplug;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerPlugMaxPowerUseCase_Factory implements Factory<PowerPlugMaxPowerUseCase> {
  private final Provider<DataSource.PowerPlugSection> sectionProvider;

  public PowerPlugMaxPowerUseCase_Factory(Provider<DataSource.PowerPlugSection> sectionProvider) {
    this.sectionProvider = sectionProvider;
  }

  @Override
  public PowerPlugMaxPowerUseCase get() {
    // Every call returns a new use case. Whether two calls share one section object depends on
    // what the provider returns.
    return newInstance(sectionProvider.get());
  }

  public static PowerPlugMaxPowerUseCase_Factory create(
      Provider<DataSource.PowerPlugSection> sectionProvider) {
    return new PowerPlugMaxPowerUseCase_Factory(sectionProvider);
  }

  public static PowerPlugMaxPowerUseCase newInstance(DataSource.PowerPlugSection section) {
    return new PowerPlugMaxPowerUseCase(section);
  }
}
