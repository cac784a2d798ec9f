/*
 * Supplies AndroidPhoneDataProvider objects, which need no dependencies; create() returns one
 * shared factory, while get() and newInstance() construct a fresh provider on every call.
 */
package com.quatetro.smarthome.core.phonedata.impl;

import dagger.internal.Factory;

public final class AndroidPhoneDataProvider_Factory implements Factory<AndroidPhoneDataProvider> {
  @Override
  public AndroidPhoneDataProvider get() {
    return newInstance();
  }

  public static AndroidPhoneDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidPhoneDataProvider newInstance() {
    return new AndroidPhoneDataProvider();
  }

  /**
   * Lazy holder: INSTANCE is built when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final AndroidPhoneDataProvider_Factory INSTANCE = new AndroidPhoneDataProvider_Factory();
  }
}
