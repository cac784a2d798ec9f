/*
 * Derives a FeatureToggleProvider from the AppConfigManager for Dagger. get() resolves the
 * manager, lets the module's provideFeatureToggleProvider build the toggle provider from it and
 * rejects a null result.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.domain.appconfig.AppConfigManager;
import com.quatetro.domain.appconfig.FeatureToggleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilDataObjectsModule_ProvideFeatureToggleProviderFactory implements Factory<FeatureToggleProvider> {
  private final UtilDataObjectsModule module;

  private final Provider<AppConfigManager> managerProvider;

  public UtilDataObjectsModule_ProvideFeatureToggleProviderFactory(UtilDataObjectsModule module,
      Provider<AppConfigManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  /**
   * Requests the manager on every call, so the number of manager instances depends on
   * managerProvider's scoping, not on this factory.
   */
  @Override
  public FeatureToggleProvider get() {
    return provideFeatureToggleProvider(module, managerProvider.get());
  }

  public static UtilDataObjectsModule_ProvideFeatureToggleProviderFactory create(UtilDataObjectsModule module,
      Provider<AppConfigManager> managerProvider) {
    return new UtilDataObjectsModule_ProvideFeatureToggleProviderFactory(module, managerProvider);
  }

  /**
   * If the module method returns null, a NullPointerException is thrown.
   */
  public static FeatureToggleProvider provideFeatureToggleProvider(UtilDataObjectsModule instance,
      AppConfigManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureToggleProvider(manager));
  }
}
