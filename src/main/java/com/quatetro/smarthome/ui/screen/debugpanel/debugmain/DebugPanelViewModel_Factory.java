/*
 * Produces DebugPanelViewModel objects for Dagger. get() asks the stored provider for a settings
 * section and passes it to newInstance, which calls the constructor.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debugmain;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugPanelViewModel_Factory implements Factory<DebugPanelViewModel> {
  private final Provider<DataSource.SettingSection> settingsRepositoryProvider;

  public DebugPanelViewModel_Factory(
      Provider<DataSource.SettingSection> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Creates a new view model on every call. Nothing here caches or reuses the result.
   */
  @Override
  public DebugPanelViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static DebugPanelViewModel_Factory create(
      Provider<DataSource.SettingSection> settingsRepositoryProvider) {
    return new DebugPanelViewModel_Factory(settingsRepositoryProvider);
  }

  /**
   * Lets code that already holds a settings section build the view model without going through a
   * provider.
   */
  public static DebugPanelViewModel newInstance(DataSource.SettingSection settingsRepository) {
    return new DebugPanelViewModel(settingsRepository);
  }
}
