/*
 * Supplies an ApiEnvironmentProvider derived from the AppConfigManager, although the method name
 * speaks of a BaseUrl provider. get() asks appConfigManagerProvider for a manager, hands it to the
 * module's provideApiBaseUrlProvider and rejects a null return.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.appconfig.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilDataObjectsModule_ProvideApiBaseUrlProviderFactory implements Factory<ApiEnvironmentProvider> {
  private final UtilDataObjectsModule module;

  /**
   * Yields the AppConfigManager that the module turns into the environment provider. It is not
   * read until get() runs.
   */
  private final Provider<AppConfigManager> appConfigManagerProvider;

  public UtilDataObjectsModule_ProvideApiBaseUrlProviderFactory(UtilDataObjectsModule module,
      Provider<AppConfigManager> appConfigManagerProvider) {
    this.module = module;
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  @Override
  public ApiEnvironmentProvider get() {
    return provideApiBaseUrlProvider(module, appConfigManagerProvider.get());
  }

  public static UtilDataObjectsModule_ProvideApiBaseUrlProviderFactory create(UtilDataObjectsModule module,
      Provider<AppConfigManager> appConfigManagerProvider) {
    return new UtilDataObjectsModule_ProvideApiBaseUrlProviderFactory(module, appConfigManagerProvider);
  }

  /**
   * Can be used without a factory instance by code that already holds a manager. A null result
   * throws NullPointerException.
   */
  public static ApiEnvironmentProvider provideApiBaseUrlProvider(UtilDataObjectsModule instance,
      AppConfigManager appConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiBaseUrlProvider(appConfigManager));
  }
}
