/*
 * Builds TvInteractor objects from the DataSource.RedAtomSection, the same section type
 * ConditionerInteractor uses. The section is resolved through the Provider each time get() runs.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvInteractor_Factory implements Factory<TvInteractor> {
  private final Provider<DataSource.RedAtomSection> sectionProvider;

  public TvInteractor_Factory(Provider<DataSource.RedAtomSection> sectionProvider) {
    this.sectionProvider = sectionProvider;
  }

  @Override
  public TvInteractor get() {
    return newInstance(sectionProvider.get());
  }

  public static TvInteractor_Factory create(
      Provider<DataSource.RedAtomSection> sectionProvider) {
    return new TvInteractor_Factory(sectionProvider);
  }

  /**
   * Static path for callers that already hold a section and need no Provider.
   */
  public static TvInteractor newInstance(DataSource.RedAtomSection section) {
    return new TvInteractor(section);
  }
}
