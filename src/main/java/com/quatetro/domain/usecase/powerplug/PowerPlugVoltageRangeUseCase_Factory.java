/*
 * Produces PowerPlugVoltageRangeUseCase objects for the Dagger graph, deferring the lookup of the
 * power-plug section until get() is invoked.
 */
package com.quatetro.domain.usecase.powerplug;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerPlugVoltageRangeUseCase_Factory implements Factory<PowerPlugVoltageRangeUseCase> {
  private final Provider<DataSource.PowerPlugSection> sectionProvider;

  public PowerPlugVoltageRangeUseCase_Factory(
      Provider<DataSource.PowerPlugSection> sectionProvider) {
    this.sectionProvider = sectionProvider;
  }

  @Override
  public PowerPlugVoltageRangeUseCase get() {
    // Each invocation yields a distinct use case instance, and repeated calls also repeat the
    // provider lookup.
    return newInstance(sectionProvider.get());
  }

  public static PowerPlugVoltageRangeUseCase_Factory create(
      Provider<DataSource.PowerPlugSection> sectionProvider) {
    return new PowerPlugVoltageRangeUseCase_Factory(sectionProvider);
  }

  /**
   * Direct construction path that takes an already-resolved section instead of a provider.
   */
  public static PowerPlugVoltageRangeUseCase newInstance(DataSource.PowerPlugSection section) {
    return new PowerPlugVoltageRangeUseCase(section);
  }
}
