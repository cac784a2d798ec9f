/*
 * Supplies a SubscriptionsTokenStorage by giving
 * SharedPreferencesModule.provideSubscriptionsTokenStorage a SharedPreferences instance resolved
 * from its provider, and rejects a null result with a NullPointerException.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.SharedPreferences;

import com.quatetro.data.token.SubscriptionsTokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideSubscriptionsTokenStorageFactory implements Factory<SubscriptionsTokenStorage> {
  private final SharedPreferencesModule module;

  /**
   * Stored unresolved, so no SharedPreferences is obtained until get() is called.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesModule_ProvideSubscriptionsTokenStorageFactory(
      SharedPreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SubscriptionsTokenStorage get() {
    // Every call runs the module method again with freshly resolved preferences. Whether callers
    // end up sharing one storage depends on the scoping applied around this factory, not on this
    // class.
    return provideSubscriptionsTokenStorage(module, sharedPreferencesProvider.get());
  }

  public static SharedPreferencesModule_ProvideSubscriptionsTokenStorageFactory create(
      SharedPreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesModule_ProvideSubscriptionsTokenStorageFactory(module, sharedPreferencesProvider);
  }

  public static SubscriptionsTokenStorage provideSubscriptionsTokenStorage(
      SharedPreferencesModule module, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionsTokenStorage(preferences));
  }
}
