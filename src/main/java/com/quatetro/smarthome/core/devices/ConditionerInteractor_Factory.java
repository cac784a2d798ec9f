/*
 * Produces a ConditionerInteractor around the DataSource.RedAtomSection. The section is fetched
 * from its Provider on every get(), so each call yields a new interactor.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConditionerInteractor_Factory implements Factory<ConditionerInteractor> {
  private final Provider<DataSource.RedAtomSection> sectionProvider;

  public ConditionerInteractor_Factory(Provider<DataSource.RedAtomSection> sectionProvider) {
    this.sectionProvider = sectionProvider;
  }

  @Override
  public ConditionerInteractor get() {
    return newInstance(sectionProvider.get());
  }

  public static ConditionerInteractor_Factory create(
      Provider<DataSource.RedAtomSection> sectionProvider) {
    return new ConditionerInteractor_Factory(sectionProvider);
  }

  public static ConditionerInteractor newInstance(DataSource.RedAtomSection section) {
    // The same RedAtomSection type also backs TvInteractor and both mock interactors in this
    // package.
    return new ConditionerInteractor(section);
  }
}
