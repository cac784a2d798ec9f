/*
 * Builds QuatetroSettingsProvider objects for Dagger from an injected Context: create() stores the
 * Context provider, and get() resolves it and delegates to the static newInstance, which calls the
 * constructor.
 */
package com.quatetro.smarthome.core.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new QuatetroSettingsProvider; nothing is cached here.
 */
public final class QuatetroSettingsProvider_Factory implements Factory<QuatetroSettingsProvider> {
  /**
   * Resolved again on each get(), so the Context passed on is whatever this provider returns at
   * that call.
   */
  private final Provider<Context> contextProvider;

  public QuatetroSettingsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QuatetroSettingsProvider get() {
    return newInstance(contextProvider.get());
  }

  public static QuatetroSettingsProvider_Factory create(Provider<Context> contextProvider) {
    return new QuatetroSettingsProvider_Factory(contextProvider);
  }

  public static QuatetroSettingsProvider newInstance(Context context) {
    return new QuatetroSettingsProvider(context);
  }
}
