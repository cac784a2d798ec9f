/*
 * Supplies the SharedPreferences that SharedPreferencesModule.provideSettingsSharedPreferences
 * builds from a Context, which is resolved from its provider on each get().
 */
package com.quatetro.smarthome.di.module.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its declared type, Factory<SharedPreferences>, is shared with several sibling factories, so
 * consumers tell them apart only by which factory instance is wired in.
 */
public final class SharedPreferencesModule_ProvideSettingsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSettingsSharedPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSettingsSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideSettingsSharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideSettingsSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSettingsSharedPreferences(SharedPreferencesModule module, Context context) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsSharedPreferences(context));
  }
}
