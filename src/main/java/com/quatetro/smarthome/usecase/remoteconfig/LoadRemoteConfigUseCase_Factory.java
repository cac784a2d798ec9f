/*
 * Produces LoadRemoteConfigUseCase instances from two providers, one for the app config manager
 * and one for schedulers. Both providers are held untouched until get resolves them and hands them
 * to newInstance.
 */
package com.quatetro.smarthome.usecase.remoteconfig;

import com.quatetro.domain.appconfig.AppConfigManager;
import com.quatetro.domain.contract.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadRemoteConfigUseCase_Factory implements Factory<LoadRemoteConfigUseCase> {
  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LoadRemoteConfigUseCase_Factory(Provider<AppConfigManager> appConfigManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appConfigManagerProvider = appConfigManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadRemoteConfigUseCase get() {
    // Java evaluates arguments left to right, so the config manager provider is asked before the
    // scheduler provider. Each call yields a new use case.
    return newInstance(appConfigManagerProvider.get(), schedulerProvider.get());
  }

  public static LoadRemoteConfigUseCase_Factory create(
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LoadRemoteConfigUseCase_Factory(appConfigManagerProvider, schedulerProvider);
  }

  /**
   * Builds a use case from ready dependencies without touching any provider.
   */
  public static LoadRemoteConfigUseCase newInstance(AppConfigManager appConfigManager,
      SchedulerProvider schedulerProvider) {
    return new LoadRemoteConfigUseCase(appConfigManager, schedulerProvider);
  }
}
