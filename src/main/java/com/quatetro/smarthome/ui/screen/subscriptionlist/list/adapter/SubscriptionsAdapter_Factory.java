/*
 * Supplies SubscriptionsAdapter objects that need no dependencies; get() and newInstance() each
 * build a new adapter.
 */
package com.quatetro.smarthome.ui.screen.subscriptionlist.list.adapter;

import dagger.internal.Factory;

public final class SubscriptionsAdapter_Factory implements Factory<SubscriptionsAdapter> {
  @Override
  public SubscriptionsAdapter get() {
    return newInstance();
  }

  public static SubscriptionsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsAdapter newInstance() {
    return new SubscriptionsAdapter();
  }

  /**
   * Loaded on the first create() call, giving one lazily built shared factory.
   */
  private static final class InstanceHolder {
    private static final SubscriptionsAdapter_Factory INSTANCE = new SubscriptionsAdapter_Factory();
  }
}
