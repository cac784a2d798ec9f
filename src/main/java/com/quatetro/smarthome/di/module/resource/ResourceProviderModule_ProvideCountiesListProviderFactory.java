/*
 * Supplies a CountiesListProvider to Dagger's graph. get() resolves a Context and passes it to
 * ResourceProviderModule.provideCountiesListProvider. checkNotNullFromProvides turns a null result
 * into an immediate failure instead of injecting null.
 */
package com.quatetro.smarthome.di.module.resource;

import android.content.Context;

import com.quatetro.domain.contract.resource.CountiesListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceProviderModule_ProvideCountiesListProviderFactory implements Factory<CountiesListProvider> {
  private final ResourceProviderModule module;

  private final Provider<Context> contextProvider;

  public ResourceProviderModule_ProvideCountiesListProviderFactory(ResourceProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountiesListProvider get() {
    // Nothing is cached here, so every get() fetches the Context and runs the module method again;
    // whether callers share one instance depends on how the component scopes this binding.
    return provideCountiesListProvider(module, contextProvider.get());
  }

  public static ResourceProviderModule_ProvideCountiesListProviderFactory create(ResourceProviderModule module, Provider<Context> contextProvider) {
    return new ResourceProviderModule_ProvideCountiesListProviderFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already holds the module and a Context can get the provider without
   * building a factory.
   */
  public static CountiesListProvider provideCountiesListProvider(ResourceProviderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountiesListProvider(context));
  }
}
