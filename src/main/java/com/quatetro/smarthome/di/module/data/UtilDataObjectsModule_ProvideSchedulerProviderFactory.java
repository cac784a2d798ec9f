/*
 * Binds SchedulerProvider to SchedulerProviderImpl for Dagger. get() obtains the implementation,
 * passes it through the module's provideSchedulerProvider and returns it only if it is not null.
 * create() and the constructor just store the module and provider.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.domain.contract.scheduler.SchedulerProvider;
import com.quatetro.smarthome.core.scheduler.SchedulerProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilDataObjectsModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final UtilDataObjectsModule module;

  private final Provider<SchedulerProviderImpl> implProvider;

  public UtilDataObjectsModule_ProvideSchedulerProviderFactory(UtilDataObjectsModule module,
      Provider<SchedulerProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Asks implProvider again on each call, so whether callers share one scheduler provider depends
   * on that provider's scoping.
   */
  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module, implProvider.get());
  }

  public static UtilDataObjectsModule_ProvideSchedulerProviderFactory create(UtilDataObjectsModule module,
      Provider<SchedulerProviderImpl> implProvider) {
    return new UtilDataObjectsModule_ProvideSchedulerProviderFactory(module, implProvider);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static SchedulerProvider provideSchedulerProvider(UtilDataObjectsModule instance,
      SchedulerProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider(impl));
  }
}
