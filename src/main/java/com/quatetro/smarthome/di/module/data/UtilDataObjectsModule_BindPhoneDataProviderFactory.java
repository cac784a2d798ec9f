/*
 * Exposes an AndroidPhoneDataProvider as the PhoneDataProvider abstraction for Dagger. get() pulls
 * the implementation from implProvider, passes it through the module's bindPhoneDataProvider and
 * rejects a null result. create() and the static helper let callers build the factory or run the
 * binding without one.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.smarthome.core.phonedata.PhoneDataProvider;
import com.quatetro.smarthome.core.phonedata.impl.AndroidPhoneDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilDataObjectsModule_BindPhoneDataProviderFactory implements Factory<PhoneDataProvider> {
  private final UtilDataObjectsModule module;

  private final Provider<AndroidPhoneDataProvider> implProvider;

  public UtilDataObjectsModule_BindPhoneDataProviderFactory(UtilDataObjectsModule module,
      Provider<AndroidPhoneDataProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Each call asks implProvider again, so whether callers share one instance is up to that
   * provider's scoping.
   */
  @Override
  public PhoneDataProvider get() {
    return bindPhoneDataProvider(module, implProvider.get());
  }

  public static UtilDataObjectsModule_BindPhoneDataProviderFactory create(UtilDataObjectsModule module,
      Provider<AndroidPhoneDataProvider> implProvider) {
    return new UtilDataObjectsModule_BindPhoneDataProviderFactory(module, implProvider);
  }

  public static PhoneDataProvider bindPhoneDataProvider(UtilDataObjectsModule instance,
      AndroidPhoneDataProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindPhoneDataProvider(impl));
  }
}
