/*
 * Builds QuatetroPermissionProvider objects for Dagger: get() pulls a Context from the injected
 * provider and hands it to the static newInstance, which calls the constructor.
 */
package com.quatetro.smarthome.core.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new QuatetroPermissionProvider; no instance is cached here.
 */
public final class QuatetroPermissionProvider_Factory implements Factory<QuatetroPermissionProvider> {
  /**
   * Queried once per get(), so whatever Context it supplies at that moment goes into the new
   * object.
   */
  private final Provider<Context> contextProvider;

  public QuatetroPermissionProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QuatetroPermissionProvider get() {
    return newInstance(contextProvider.get());
  }

  public static QuatetroPermissionProvider_Factory create(Provider<Context> contextProvider) {
    return new QuatetroPermissionProvider_Factory(contextProvider);
  }

  public static QuatetroPermissionProvider newInstance(Context context) {
    return new QuatetroPermissionProvider(context);
  }
}
