/*
 * Supplies the SharedPreferences returned by SharedPreferencesModule.provideUserSharedPreferences,
 * built from a Context resolved through its provider.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideUserSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideUserSharedPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call resolves the Context and calls the module again; this class keeps no instance
    // between calls.
    return provideUserSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideUserSharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideUserSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideUserSharedPreferences(SharedPreferencesModule module, Context context) {
    // Lets callers outside the factory supply a Context directly. A null from the module method
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUserSharedPreferences(context));
  }
}
