/*
 * Supplies GlideImageCache objects for dependency injection: get() takes a Context from the
 * injected provider on each call and passes it to newInstance, so every call builds a new cache.
 */
package com.quatetro.smarthome.core.imageloader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideImageCache_Factory implements Factory<GlideImageCache> {
  private final Provider<Context> contextProvider;

  public GlideImageCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlideImageCache get() {
    return newInstance(contextProvider.get());
  }

  public static GlideImageCache_Factory create(Provider<Context> contextProvider) {
    return new GlideImageCache_Factory(contextProvider);
  }

  public static GlideImageCache newInstance(Context context) {
    return new GlideImageCache(context);
  }
}
