/*
 * Supplies new TuyaIRInteractor instances to Dagger through a stateless factory that needs no
 * dependencies.
 */
package com.quatetro.data.redatom;

import dagger.internal.Factory;

public final class TuyaIRInteractor_Factory implements Factory<TuyaIRInteractor> {
  @Override
  public TuyaIRInteractor get() {
    return newInstance();
  }

  public static TuyaIRInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TuyaIRInteractor newInstance() {
    return new TuyaIRInteractor();
  }

  /**
   * The JVM builds INSTANCE once, on first access from create(), so every create() caller shares
   * one factory.
   */
  private static final class InstanceHolder {
    private static final TuyaIRInteractor_Factory INSTANCE = new TuyaIRInteractor_Factory();
  }
}
