/*
 * Adapts AppModule's provideLogoutRouter method to Dagger's Factory interface. get() resolves a
 * Context and calls the static provideLogoutRouter, which runs the module method and passes its
 * result through Preconditions.checkNotNullFromProvides, so a null router fails at once instead of
 * being injected.
 */
package com.quatetro.smarthome.di.module;

import android.content.Context;

import com.quatetro.domain.contract.util.LogoutRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLogoutRouterFactory implements Factory<LogoutRouter> {
  /**
   * Held so that every get() calls the same module instance.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLogoutRouterFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogoutRouter get() {
    return provideLogoutRouter(module, contextProvider.get());
  }

  public static AppModule_ProvideLogoutRouterFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLogoutRouterFactory(module, contextProvider);
  }

  public static LogoutRouter provideLogoutRouter(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutRouter(context));
  }
}
