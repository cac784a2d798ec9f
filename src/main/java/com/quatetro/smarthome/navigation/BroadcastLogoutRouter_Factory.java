/*
 * Creates a BroadcastLogoutRouter from a Context supplied by the injected provider; get() builds a
 * new router on every call.
 */
package com.quatetro.smarthome.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastLogoutRouter_Factory implements Factory<BroadcastLogoutRouter> {
  private final Provider<Context> contextProvider;

  public BroadcastLogoutRouter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BroadcastLogoutRouter get() {
    return newInstance(contextProvider.get());
  }

  public static BroadcastLogoutRouter_Factory create(Provider<Context> contextProvider) {
    return new BroadcastLogoutRouter_Factory(contextProvider);
  }

  /**
   * Lets callers construct the router from an existing Context without going through a Provider.
   */
  public static BroadcastLogoutRouter newInstance(Context context) {
    return new BroadcastLogoutRouter(context);
  }
}
