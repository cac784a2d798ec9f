/*
 * Supplies a DefaultConfigProvider by resolving an AndroidDefaultConfigProvider and passing it to
 * UtilDataObjectsModule.bindDefaultConfigProvider. Consumers receive the module method's result
 * under the DefaultConfigProvider type.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.domain.appconfig.DefaultConfigProvider;
import com.quatetro.smarthome.core.config.AndroidDefaultConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilDataObjectsModule_BindDefaultConfigProviderFactory implements Factory<DefaultConfigProvider> {
  private final UtilDataObjectsModule module;

  /**
   * The concrete Android type is what gets resolved here; consumers of this factory see only the
   * DefaultConfigProvider type returned by the module method.
   */
  private final Provider<AndroidDefaultConfigProvider> androidDefaultConfigProvider;

  public UtilDataObjectsModule_BindDefaultConfigProviderFactory(
      UtilDataObjectsModule module,
      Provider<AndroidDefaultConfigProvider> androidDefaultConfigProvider) {
    this.module = module;
    this.androidDefaultConfigProvider = androidDefaultConfigProvider;
  }

  @Override
  public DefaultConfigProvider get() {
    // The Android provider is resolved on each call, and the module method runs again with it; no
    // result is kept between calls.
    return bindDefaultConfigProvider(module, androidDefaultConfigProvider.get());
  }

  public static UtilDataObjectsModule_BindDefaultConfigProviderFactory create(
      UtilDataObjectsModule module,
      Provider<AndroidDefaultConfigProvider> androidDefaultConfigProvider) {
    return new UtilDataObjectsModule_BindDefaultConfigProviderFactory(module, androidDefaultConfigProvider);
  }

  public static DefaultConfigProvider bindDefaultConfigProvider(
      UtilDataObjectsModule module, AndroidDefaultConfigProvider provider) {
    // A null from the module method throws NullPointerException here, so no consumer receives a
    // null DefaultConfigProvider.
    return Preconditions.checkNotNullFromProvides(module.bindDefaultConfigProvider(provider));
  }
}
