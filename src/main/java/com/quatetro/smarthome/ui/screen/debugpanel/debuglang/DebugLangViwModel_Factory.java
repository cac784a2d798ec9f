/*
 * Supplies DebugLangViwModel objects, which take no dependencies. get() and newInstance() build a
 * new one on each call.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debuglang;

import dagger.internal.Factory;

public final class DebugLangViwModel_Factory implements Factory<DebugLangViwModel> {
  @Override
  public DebugLangViwModel get() {
    return newInstance();
  }

  public static DebugLangViwModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugLangViwModel newInstance() {
    return new DebugLangViwModel();
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first create() call, so every caller of
   * create() shares it.
   */
  private static final class InstanceHolder {
    private static final DebugLangViwModel_Factory INSTANCE = new DebugLangViwModel_Factory();
  }
}
