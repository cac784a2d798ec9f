/*
 * Supplies the SharedPreferences built by SharedPreferencesModule.provideTokenSharedPreferences
 * from a Context resolved through its provider.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideTokenSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  /**
   * Held as a Provider, so the Context lookup waits until get().
   */
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideTokenSharedPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved first; if its provider throws, the module method is never reached.
    return provideTokenSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideTokenSharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideTokenSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Callable directly with a Context already in hand, skipping the provider. A null from the
   * module method throws NullPointerException.
   */
  public static SharedPreferences provideTokenSharedPreferences(SharedPreferencesModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideTokenSharedPreferences(context));
  }
}
