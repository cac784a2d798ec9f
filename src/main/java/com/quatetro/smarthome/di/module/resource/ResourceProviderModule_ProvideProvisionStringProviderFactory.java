/*
 * Supplies the SpecialStringProvider made by
 * ResourceProviderModule.provideProvisionStringProvider. get() resolves a Context on each call and
 * hands it to that module method. A null return fails at once through checkNotNullFromProvides
 * rather than reaching an injection site.
 */
package com.quatetro.smarthome.di.module.resource;

import android.content.Context;

import com.quatetro.domain.contract.resource.SpecialStringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceProviderModule_ProvideProvisionStringProviderFactory implements Factory<SpecialStringProvider> {
  private final ResourceProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * The constructor and create only store references; neither the module nor the Context provider
   * is touched until get().
   */
  public ResourceProviderModule_ProvideProvisionStringProviderFactory(ResourceProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpecialStringProvider get() {
    // There is no caching, so each call builds a fresh result unless the component scopes the
    // binding.
    return provideProvisionStringProvider(module, contextProvider.get());
  }

  public static ResourceProviderModule_ProvideProvisionStringProviderFactory create(ResourceProviderModule module, Provider<Context> contextProvider) {
    return new ResourceProviderModule_ProvideProvisionStringProviderFactory(module, contextProvider);
  }

  public static SpecialStringProvider provideProvisionStringProvider(ResourceProviderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideProvisionStringProvider(context));
  }
}
