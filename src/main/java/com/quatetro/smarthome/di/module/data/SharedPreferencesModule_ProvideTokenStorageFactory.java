/*
 * Supplies a TokenStorage by passing SharedPreferences, resolved from its provider, to
 * SharedPreferencesModule.provideTokenStorage, and turns a null result into a
 * NullPointerException.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.SharedPreferences;

import com.quatetro.data.token.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideTokenStorageFactory implements Factory<TokenStorage> {
  private final SharedPreferencesModule module;

  /**
   * The provider given at construction sets which SharedPreferences backs the storage; this class
   * does not choose it.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesModule_ProvideTokenStorageFactory(
      SharedPreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TokenStorage get() {
    // Resolves the preferences and calls the module method again on every call.
    return provideTokenStorage(module, sharedPreferencesProvider.get());
  }

  /**
   * Only wraps the constructor; no provider is queried until get().
   */
  public static SharedPreferencesModule_ProvideTokenStorageFactory create(
      SharedPreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesModule_ProvideTokenStorageFactory(module, sharedPreferencesProvider);
  }

  public static TokenStorage provideTokenStorage(SharedPreferencesModule module, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideTokenStorage(preferences));
  }
}
