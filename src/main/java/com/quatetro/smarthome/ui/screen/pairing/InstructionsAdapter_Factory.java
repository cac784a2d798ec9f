/*
 * Supplies InstructionsAdapter instances for Dagger: each get or newInstance call builds a new
 * adapter, while create always returns one shared factory object.
 */
package com.quatetro.smarthome.ui.screen.pairing;

import dagger.internal.Factory;

public final class InstructionsAdapter_Factory implements Factory<InstructionsAdapter> {
  @Override
  public InstructionsAdapter get() {
    return newInstance();
  }

  public static InstructionsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstructionsAdapter newInstance() {
    return new InstructionsAdapter();
  }

  /**
   * Holder class defers building the shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final InstructionsAdapter_Factory INSTANCE = new InstructionsAdapter_Factory();
  }
}
