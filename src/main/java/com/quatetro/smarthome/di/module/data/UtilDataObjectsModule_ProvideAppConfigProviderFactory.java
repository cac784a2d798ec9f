/*
 * Binds the AppConfigManager abstraction to QuatetroAppConfigManager. get() fetches the
 * implementation, passes it through the module's provideAppConfigProvider and rejects null.
 * AppConfigManager is also the input type of the ApiEnvironmentProvider and FeatureToggleProvider
 * factories in this package.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.domain.appconfig.AppConfigManager;
import com.quatetro.smarthome.core.config.QuatetroAppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AppConfigManager by handing a QuatetroAppConfigManager to the module's method. Whether
 * callers share one instance is decided by implProvider's scoping.
 */
public final class UtilDataObjectsModule_ProvideAppConfigProviderFactory implements Factory<AppConfigManager> {
  private final UtilDataObjectsModule module;

  private final Provider<QuatetroAppConfigManager> implProvider;

  public UtilDataObjectsModule_ProvideAppConfigProviderFactory(UtilDataObjectsModule module,
      Provider<QuatetroAppConfigManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppConfigManager get() {
    return provideAppConfigProvider(module, implProvider.get());
  }

  public static UtilDataObjectsModule_ProvideAppConfigProviderFactory create(UtilDataObjectsModule module,
      Provider<QuatetroAppConfigManager> implProvider) {
    return new UtilDataObjectsModule_ProvideAppConfigProviderFactory(module, implProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static AppConfigManager provideAppConfigProvider(UtilDataObjectsModule instance,
      QuatetroAppConfigManager impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigProvider(impl));
  }
}
