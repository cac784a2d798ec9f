/*
 * Supplies ProvisionValidatorImpl objects, which need no dependencies; create() hands back one
 * shared factory, yet get() still builds a new validator each time.
 */
package com.quatetro.smarthome.core.validator;

import dagger.internal.Factory;

public final class ProvisionValidatorImpl_Factory implements Factory<ProvisionValidatorImpl> {
  @Override
  public ProvisionValidatorImpl get() {
    return newInstance();
  }

  public static ProvisionValidatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProvisionValidatorImpl newInstance() {
    return new ProvisionValidatorImpl();
  }

  private static final class InstanceHolder {
    /**
     * Initialized on first access to the holder, that is, on the first create() call.
     */
    private static final ProvisionValidatorImpl_Factory INSTANCE = new ProvisionValidatorImpl_Factory();
  }
}
