/*
 * Supplies GetDevicesSortingUseCase instances to Dagger. Each get() resolves the settings data
 * section from the one stored provider and hands it to newInstance(), which calls the use case
 * constructor.
 */
package com.quatetro.domain.usecase.settings;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDevicesSortingUseCase_Factory implements Factory<GetDevicesSortingUseCase> {
  private final Provider<DataSource.SettingSection> settingSectionProvider;

  public GetDevicesSortingUseCase_Factory(
      Provider<DataSource.SettingSection> settingSectionProvider) {
    this.settingSectionProvider = settingSectionProvider;
  }

  @Override
  public GetDevicesSortingUseCase get() {
    // Every call yields a fresh use case. Whether the settings section is shared across calls
    // depends only on the provider passed in.
    return newInstance(settingSectionProvider.get());
  }

  public static GetDevicesSortingUseCase_Factory create(
      Provider<DataSource.SettingSection> settingSectionProvider) {
    return new GetDevicesSortingUseCase_Factory(settingSectionProvider);
  }

  /**
   * Direct construction from an existing settings section, with no provider involved.
   */
  public static GetDevicesSortingUseCase newInstance(DataSource.SettingSection settingSection) {
    return new GetDevicesSortingUseCase(settingSection);
  }
}
