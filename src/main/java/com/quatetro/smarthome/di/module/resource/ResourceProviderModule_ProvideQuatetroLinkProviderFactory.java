/*
 * Binds LinkProvider to an injected LinkProviderImpl. get() resolves the implementation from its
 * own provider and passes it through ResourceProviderModule.provideQuatetroLinkProvider. A null
 * result fails at once in checkNotNullFromProvides, so consumers asking for the interface never
 * receive null.
 */
package com.quatetro.smarthome.di.module.resource;

import com.quatetro.domain.contract.resource.LinkProvider;
import com.quatetro.smarthome.core.resource.LinkProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceProviderModule_ProvideQuatetroLinkProviderFactory implements Factory<LinkProvider> {
  private final ResourceProviderModule module;

  /**
   * Resolving the implementation through a Provider lets its own bindings decide whether it is
   * shared or built anew.
   */
  private final Provider<LinkProviderImpl> linkProviderImplProvider;

  public ResourceProviderModule_ProvideQuatetroLinkProviderFactory(ResourceProviderModule module, Provider<LinkProviderImpl> linkProviderImplProvider) {
    this.module = module;
    this.linkProviderImplProvider = linkProviderImplProvider;
  }

  @Override
  public LinkProvider get() {
    // Runs on every request with nothing stored here, so each call goes to the module again.
    return provideQuatetroLinkProvider(module, linkProviderImplProvider.get());
  }

  public static ResourceProviderModule_ProvideQuatetroLinkProviderFactory create(ResourceProviderModule module, Provider<LinkProviderImpl> linkProviderImplProvider) {
    return new ResourceProviderModule_ProvideQuatetroLinkProviderFactory(module, linkProviderImplProvider);
  }

  /**
   * Static helper for a caller that already has a LinkProviderImpl and needs no factory.
   */
  public static LinkProvider provideQuatetroLinkProvider(ResourceProviderModule instance, LinkProviderImpl linkProviderImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuatetroLinkProvider(linkProviderImpl));
  }
}
