/*
 * Wires the settings abstraction for Dagger. get() fetches a QuatetroSettingsProvider, passes it
 * to the module's bindQuatetroSettingsProvider and checks that the result is not null before
 * returning it.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.domain.contract.settings.SettingsProvider;
import com.quatetro.smarthome.core.settings.QuatetroSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SettingsProvider by handing a QuatetroSettingsProvider to the module's binding method.
 * Whether callers share one instance is decided by implProvider's scoping.
 */
public final class UtilDataObjectsModule_BindQuatetroSettingsProviderFactory implements Factory<SettingsProvider> {
  private final UtilDataObjectsModule module;

  private final Provider<QuatetroSettingsProvider> implProvider;

  public UtilDataObjectsModule_BindQuatetroSettingsProviderFactory(
      UtilDataObjectsModule module, Provider<QuatetroSettingsProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SettingsProvider get() {
    return bindQuatetroSettingsProvider(module, implProvider.get());
  }

  /**
   * Only stores the two arguments and fetches nothing until get() runs, so implProvider need not
   * be able to produce a value yet when the factory is built.
   */
  public static UtilDataObjectsModule_BindQuatetroSettingsProviderFactory create(
      UtilDataObjectsModule module, Provider<QuatetroSettingsProvider> implProvider) {
    return new UtilDataObjectsModule_BindQuatetroSettingsProviderFactory(module, implProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * bad binding fails here rather than later where the value is used.
   */
  public static SettingsProvider bindQuatetroSettingsProvider(UtilDataObjectsModule instance,
      QuatetroSettingsProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindQuatetroSettingsProvider(impl));
  }
}
