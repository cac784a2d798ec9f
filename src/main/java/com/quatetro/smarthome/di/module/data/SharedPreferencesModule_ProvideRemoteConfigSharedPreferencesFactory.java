/*
 * Supplies the SharedPreferences returned by
 * SharedPreferencesModule.provideRemoteConfigSharedPreferences for a Context taken from its
 * provider. get() resolves the Context, and the static method makes the module call and the null
 * check.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideRemoteConfigSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideRemoteConfigSharedPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideRemoteConfigSharedPreferences(module, contextProvider.get());
  }

  /**
   * Only wraps the constructor; the Context provider is stored without being queried.
   */
  public static SharedPreferencesModule_ProvideRemoteConfigSharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideRemoteConfigSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideRemoteConfigSharedPreferences(
      SharedPreferencesModule module, Context context) {
    // A null SharedPreferences from the module method becomes a NullPointerException here rather
    // than reaching a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteConfigSharedPreferences(context));
  }
}
