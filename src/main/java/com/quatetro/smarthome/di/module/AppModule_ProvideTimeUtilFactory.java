/*
 * Exposes AppModule.provideTimeUtil as a Dagger Factory; each get() calls the module method and
 * rejects a null result through checkNotNullFromProvides, which throws a NullPointerException.
 */
package com.quatetro.smarthome.di.module;

import com.quatetro.domain.contract.util.TimeUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTimeUtilFactory implements Factory<TimeUtil> {
  private final AppModule module;

  public AppModule_ProvideTimeUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimeUtil get() {
    return provideTimeUtil(module);
  }

  public static AppModule_ProvideTimeUtilFactory create(AppModule module) {
    return new AppModule_ProvideTimeUtilFactory(module);
  }

  /**
   * Static, so callers that hold an AppModule can obtain a TimeUtil without creating this factory.
   */
  public static TimeUtil provideTimeUtil(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeUtil());
  }
}
