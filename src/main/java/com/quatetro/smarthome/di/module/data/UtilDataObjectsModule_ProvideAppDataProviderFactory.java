/*
 * Binds ProductFlavorDataProvider to QuatetroProductFlavorDataProvider for Dagger. The factory
 * defers all work to get(), which resolves implProvider and routes the result through the static
 * provideAppDataProvider. That static method can also be called directly with an implementation
 * already in hand.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.smarthome.core.config.QuatetroProductFlavorDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProductFlavorDataProvider from a QuatetroProductFlavorDataProvider, despite the AppData
 * method name. Whether callers share one instance is decided by implProvider's scoping.
 */
public final class UtilDataObjectsModule_ProvideAppDataProviderFactory implements Factory<ProductFlavorDataProvider> {
  private final UtilDataObjectsModule module;

  /**
   * Not queried at construction time, so building the factory never creates the implementation.
   */
  private final Provider<QuatetroProductFlavorDataProvider> implProvider;

  public UtilDataObjectsModule_ProvideAppDataProviderFactory(UtilDataObjectsModule module,
      Provider<QuatetroProductFlavorDataProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProductFlavorDataProvider get() {
    return provideAppDataProvider(module, implProvider.get());
  }

  public static UtilDataObjectsModule_ProvideAppDataProviderFactory create(UtilDataObjectsModule module,
      Provider<QuatetroProductFlavorDataProvider> implProvider) {
    return new UtilDataObjectsModule_ProvideAppDataProviderFactory(module, implProvider);
  }

  /**
   * Throws NullPointerException if the module's provideAppDataProvider returns null.
   */
  public static ProductFlavorDataProvider provideAppDataProvider(UtilDataObjectsModule instance,
      QuatetroProductFlavorDataProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDataProvider(impl));
  }
}
