/*
 * Builds QuatetroProductFlavorDataProvider objects, which need no dependencies. Every caller of
 * create() shares one factory object, while each get() still returns a fresh data provider.
 */
package com.quatetro.smarthome.core.config;

import dagger.internal.Factory;

public final class QuatetroProductFlavorDataProvider_Factory implements Factory<QuatetroProductFlavorDataProvider> {
  @Override
  public QuatetroProductFlavorDataProvider get() {
    return newInstance();
  }

  public static QuatetroProductFlavorDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuatetroProductFlavorDataProvider newInstance() {
    return new QuatetroProductFlavorDataProvider();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class delays making this shared factory until create() first touches it.
     */
    private static final QuatetroProductFlavorDataProvider_Factory INSTANCE = new QuatetroProductFlavorDataProvider_Factory();
  }
}
