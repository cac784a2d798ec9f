/*
 * Supplies SetDevicesSortingUseCase instances to Dagger. The settings data section is taken from
 * the single stored provider on every get() and passed to newInstance(), which calls the
 * constructor.
 */
package com.quatetro.domain.usecase.settings;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDevicesSortingUseCase_Factory implements Factory<SetDevicesSortingUseCase> {
  private final Provider<DataSource.SettingSection> settingSectionProvider;

  public SetDevicesSortingUseCase_Factory(
      Provider<DataSource.SettingSection> settingSectionProvider) {
    this.settingSectionProvider = settingSectionProvider;
  }

  @Override
  public SetDevicesSortingUseCase get() {
    // There is no caching at this level: each call re-queries the provider and returns a new use
    // case instance.
    return newInstance(settingSectionProvider.get());
  }

  public static SetDevicesSortingUseCase_Factory create(
      Provider<DataSource.SettingSection> settingSectionProvider) {
    return new SetDevicesSortingUseCase_Factory(settingSectionProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a settings section.
   */
  public static SetDevicesSortingUseCase newInstance(DataSource.SettingSection settingSection) {
    return new SetDevicesSortingUseCase(settingSection);
  }
}
