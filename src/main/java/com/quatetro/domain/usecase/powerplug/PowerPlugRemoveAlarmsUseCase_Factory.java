/*
 * Creates PowerPlugRemoveAlarmsUseCase objects on demand, wiring in the power-plug section taken
 * from the provider supplied at construction.
 */
package com.quatetro.domain.usecase.powerplug;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerPlugRemoveAlarmsUseCase_Factory implements Factory<PowerPlugRemoveAlarmsUseCase> {
  private final Provider<DataSource.PowerPlugSection> sectionProvider;

  public PowerPlugRemoveAlarmsUseCase_Factory(
      Provider<DataSource.PowerPlugSection> sectionProvider) {
    // There is no null check here. A null provider is accepted and only fails with a
    // NullPointerException when get() dereferences it.
    this.sectionProvider = sectionProvider;
  }

  @Override
  public PowerPlugRemoveAlarmsUseCase get() {
    return newInstance(sectionProvider.get());
  }

  public static PowerPlugRemoveAlarmsUseCase_Factory create(
      Provider<DataSource.PowerPlugSection> sectionProvider) {
    return new PowerPlugRemoveAlarmsUseCase_Factory(sectionProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a section.
   */
  public static PowerPlugRemoveAlarmsUseCase newInstance(DataSource.PowerPlugSection section) {
    return new PowerPlugRemoveAlarmsUseCase(section);
  }
}
