/*
 * Produces LinkProviderImpl objects from a Context: get() resolves the Context provider and passes
 * it to newInstance, which runs the constructor, while create() only wraps the provider.
 */
package com.quatetro.smarthome.core.resource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkProviderImpl_Factory implements Factory<LinkProviderImpl> {
  private final Provider<Context> contextProvider;

  public LinkProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LinkProviderImpl get() {
    // A new LinkProviderImpl per call; nothing here holds on to it.
    return newInstance(contextProvider.get());
  }

  public static LinkProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new LinkProviderImpl_Factory(contextProvider);
  }

  public static LinkProviderImpl newInstance(Context context) {
    return new LinkProviderImpl(context);
  }
}
