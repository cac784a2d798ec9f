/*
 * Supplies GetCompactViewUseCase instances to Dagger. Each get() resolves the settings data
 * section from the single stored provider and passes it to newInstance().
 */
package com.quatetro.domain.usecase.settings;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCompactViewUseCase_Factory implements Factory<GetCompactViewUseCase> {
  private final Provider<DataSource.SettingSection> settingSectionProvider;

  public GetCompactViewUseCase_Factory(Provider<DataSource.SettingSection> settingSectionProvider) {
    this.settingSectionProvider = settingSectionProvider;
  }

  @Override
  public GetCompactViewUseCase get() {
    // Nothing is cached here: every call asks the provider again and constructs a new use case.
    return newInstance(settingSectionProvider.get());
  }

  public static GetCompactViewUseCase_Factory create(
      Provider<DataSource.SettingSection> settingSectionProvider) {
    return new GetCompactViewUseCase_Factory(settingSectionProvider);
  }

  /**
   * Builds the use case from a settings section the caller already holds, bypassing the provider.
   */
  public static GetCompactViewUseCase newInstance(DataSource.SettingSection settingSection) {
    return new GetCompactViewUseCase(settingSection);
  }
}
