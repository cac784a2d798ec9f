/*
 * Wires a QuatetroAppConfigManager from three parts: a default config source, a product flavor
 * data source and the settings section of the data layer. The constructor and create() only store
 * the three Providers. get() pulls one value from each and hands them to newInstance(), the single
 * place the manager's constructor is called.
 */
package com.quatetro.smarthome.core.config;

import com.quatetro.domain.appconfig.DefaultConfigProvider;
import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new QuatetroAppConfigManager on every get(). The three dependencies are resolved when
 * get() runs, not when the factory is made.
 */
public final class QuatetroAppConfigManager_Factory implements Factory<QuatetroAppConfigManager> {
  private final Provider<DefaultConfigProvider> defaultConfigProvider;

  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  /**
   * Feeds newInstance's settingsRepository parameter; the field and the parameter have different
   * names but carry the same DataSource.SettingSection.
   */
  private final Provider<DataSource.SettingSection> settingsRepositoryProvider;

  public QuatetroAppConfigManager_Factory(
      Provider<DefaultConfigProvider> defaultConfigProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider,
      Provider<DataSource.SettingSection> settingsRepositoryProvider) {
    this.defaultConfigProvider = defaultConfigProvider;
    this.productFlavorDataProvider = productFlavorDataProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public QuatetroAppConfigManager get() {
    // Arguments are evaluated left to right, so defaultConfigProvider is asked first; if any
    // Provider throws, no manager is built.
    return newInstance(
        defaultConfigProvider.get(),
        productFlavorDataProvider.get(),
        settingsRepositoryProvider.get());
  }

  public static QuatetroAppConfigManager_Factory create(
      Provider<DefaultConfigProvider> defaultConfigProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider,
      Provider<DataSource.SettingSection> settingsRepositoryProvider) {
    return new QuatetroAppConfigManager_Factory(
        defaultConfigProvider, productFlavorDataProvider, settingsRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three values can build the manager without a factory or
   * Providers.
   */
  public static QuatetroAppConfigManager newInstance(DefaultConfigProvider defaultConfigProvider,
      ProductFlavorDataProvider productFlavorDataProvider,
      DataSource.SettingSection settingsRepository) {
    return new QuatetroAppConfigManager(
        defaultConfigProvider, productFlavorDataProvider, settingsRepository);
  }
}
