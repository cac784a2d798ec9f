/*
 * Supplies a PermanentSharedPreferencesProvider by handing a SharedPreferences instance, resolved
 * from its provider, to SharedPreferencesModule.providePermanentSharedPreferencesProvider. The
 * input is a plain Provider of SharedPreferences, so which of the several SharedPreferences
 * sources feeds this factory is decided by whoever creates it, not in this class.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.SharedPreferences;

import com.quatetro.data.local.sharedpreference.PermanentSharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidePermanentSharedPreferencesProviderFactory implements Factory<PermanentSharedPreferencesProvider> {
  private final SharedPreferencesModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesModule_ProvidePermanentSharedPreferencesProviderFactory(
      SharedPreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PermanentSharedPreferencesProvider get() {
    // Resolves the preferences on every call and runs the module method again, keeping no result
    // between calls.
    return providePermanentSharedPreferencesProvider(module, sharedPreferencesProvider.get());
  }

  public static SharedPreferencesModule_ProvidePermanentSharedPreferencesProviderFactory create(
      SharedPreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesModule_ProvidePermanentSharedPreferencesProviderFactory(module, sharedPreferencesProvider);
  }

  public static PermanentSharedPreferencesProvider providePermanentSharedPreferencesProvider(
      SharedPreferencesModule module, SharedPreferences preferences) {
    // A null result from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePermanentSharedPreferencesProvider(preferences));
  }
}
