/*
 * Supplies DataSource.ImageSection from an Android Context via SectionsModule.provideImageSection.
 * Each get() resolves the context and calls the static helper, which rejects a null result.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.Context;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideImageSectionFactory
    implements Factory<DataSource.ImageSection> {
  private final SectionsModule module;

  private final Provider<Context> contextProvider;

  public SectionsModule_ProvideImageSectionFactory(
      SectionsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataSource.ImageSection get() {
    // The Context is fetched from its provider on every call, so this factory holds no context
    // reference of its own beyond the provider.
    return provideImageSection(module, contextProvider.get());
  }

  public static SectionsModule_ProvideImageSectionFactory create(
      SectionsModule module, Provider<Context> contextProvider) {
    return new SectionsModule_ProvideImageSectionFactory(module, contextProvider);
  }

  public static DataSource.ImageSection provideImageSection(
      SectionsModule instance, Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageSection(context));
  }
}
