/*
 * Supplies SetCompactViewUseCase instances to Dagger. The settings data section is resolved from
 * the stored provider on each get() and passed to newInstance().
 */
package com.quatetro.domain.usecase.settings;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetCompactViewUseCase_Factory implements Factory<SetCompactViewUseCase> {
  private final Provider<DataSource.SettingSection> settingSectionProvider;

  public SetCompactViewUseCase_Factory(Provider<DataSource.SettingSection> settingSectionProvider) {
    this.settingSectionProvider = settingSectionProvider;
  }

  @Override
  public SetCompactViewUseCase get() {
    // The provider is asked again on every call, and each call constructs a new use case object.
    return newInstance(settingSectionProvider.get());
  }

  public static SetCompactViewUseCase_Factory create(
      Provider<DataSource.SettingSection> settingSectionProvider) {
    return new SetCompactViewUseCase_Factory(settingSectionProvider);
  }

  /**
   * Builds the use case straight from a settings section the caller already has.
   */
  public static SetCompactViewUseCase newInstance(DataSource.SettingSection settingSection) {
    return new SetCompactViewUseCase(settingSection);
  }
}
