/*
 * Supplies a SharedPreferencesProvider by passing a SharedPreferences instance, resolved from its
 * provider, to SharedPreferencesModule.provideSharedPreferencesProvider.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.SharedPreferences;

import com.quatetro.data.local.sharedpreference.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideSharedPreferencesProviderFactory implements Factory<SharedPreferencesProvider> {
  private final SharedPreferencesModule module;

  /**
   * The provider passed to create() or the constructor fixes which SharedPreferences this wraps;
   * the factory itself has no say.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesProviderFactory(
      SharedPreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    // The preferences are resolved on each call and then handed to the static method; nothing is
    // cached here.
    return provideSharedPreferencesProvider(module, sharedPreferencesProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesProviderFactory create(
      SharedPreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesProviderFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreferencesProvider provideSharedPreferencesProvider(
      SharedPreferencesModule module, SharedPreferences preferences) {
    // A null result from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferencesProvider(preferences));
  }
}
