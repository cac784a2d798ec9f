/*
 * Supplies a DataSource.SettingSection by pulling a SharedPreferences and a
 * ProductFlavorDataProvider from their providers and handing both to
 * SectionsModule.provideSettingSection. The instance get() path and the static
 * provideSettingSection path end in the same null check, so a null from the module method turns
 * into a NullPointerException instead of reaching the caller.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.SharedPreferences;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideSettingSectionFactory implements Factory<DataSource.SettingSection> {
  private final SectionsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ProductFlavorDataProvider> flavorDataProvider;

  public SectionsModule_ProvideSettingSectionFactory(
      SectionsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ProductFlavorDataProvider> flavorDataProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.flavorDataProvider = flavorDataProvider;
  }

  @Override
  public DataSource.SettingSection get() {
    // Java evaluates the arguments left to right, so the preferences provider is queried before
    // the flavor provider, and a throw from either stops the module method from running. Each call
    // asks the providers again, so any sharing of instances depends on how they are scoped.
    return provideSettingSection(module, sharedPreferencesProvider.get(), flavorDataProvider.get());
  }

  public static SectionsModule_ProvideSettingSectionFactory create(
      SectionsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ProductFlavorDataProvider> flavorDataProvider) {
    return new SectionsModule_ProvideSettingSectionFactory(module, sharedPreferencesProvider, flavorDataProvider);
  }

  public static DataSource.SettingSection provideSettingSection(
      SectionsModule module,
      SharedPreferences preferences,
      ProductFlavorDataProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.provideSettingSection(preferences, provider));
  }
}
