/*
 * Builds PowerPlugWifiInteractor objects that depend only on the DataSource.PowerPlugSection,
 * without the use cases that PowerPlugInteractor receives.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerPlugWifiInteractor_Factory implements Factory<PowerPlugWifiInteractor> {
  private final Provider<DataSource.PowerPlugSection> powerPlugSectionProvider;

  public PowerPlugWifiInteractor_Factory(Provider<DataSource.PowerPlugSection> powerPlugSectionProvider) {
    this.powerPlugSectionProvider = powerPlugSectionProvider;
  }

  @Override
  public PowerPlugWifiInteractor get() {
    // The section is resolved at call time, so each get() returns a new interactor built from the
    // Provider's current result.
    return newInstance(powerPlugSectionProvider.get());
  }

  public static PowerPlugWifiInteractor_Factory create(
      Provider<DataSource.PowerPlugSection> powerPlugSectionProvider) {
    return new PowerPlugWifiInteractor_Factory(powerPlugSectionProvider);
  }

  public static PowerPlugWifiInteractor newInstance(DataSource.PowerPlugSection section) {
    return new PowerPlugWifiInteractor(section);
  }
}
