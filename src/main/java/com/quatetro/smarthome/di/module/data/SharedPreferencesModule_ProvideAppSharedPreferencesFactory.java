/*
 * Supplies the SharedPreferences returned by SharedPreferencesModule.provideAppSharedPreferences,
 * which takes an Android Context resolved from its provider.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideAppSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideAppSharedPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call resolves the Context and calls the module method anew; this factory keeps no
    // instance.
    return provideAppSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideAppSharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideAppSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideAppSharedPreferences(SharedPreferencesModule module, Context context) {
    // A null SharedPreferences from the module method becomes a NullPointerException here, so
    // injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideAppSharedPreferences(context));
  }
}
