/*
 * Supplies HeaterInteractor objects built on the DataSource.HeaterSection. The section is read
 * from its Provider inside get(), not when the factory is made, so each call creates a fresh
 * interactor.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaterInteractor_Factory implements Factory<HeaterInteractor> {
  private final Provider<DataSource.HeaterSection> sectionProvider;

  public HeaterInteractor_Factory(Provider<DataSource.HeaterSection> sectionProvider) {
    this.sectionProvider = sectionProvider;
  }

  @Override
  public HeaterInteractor get() {
    return newInstance(sectionProvider.get());
  }

  public static HeaterInteractor_Factory create(
      Provider<DataSource.HeaterSection> sectionProvider) {
    return new HeaterInteractor_Factory(sectionProvider);
  }

  /**
   * Lets callers that already hold a section skip the Provider step.
   */
  public static HeaterInteractor newInstance(DataSource.HeaterSection section) {
    return new HeaterInteractor(section);
  }
}
