/*
 * Supplies DebugLogsViwModel objects, which take no dependencies. get() and newInstance()
 * construct a new one per call, while create() returns one shared factory.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debuglogs;

import dagger.internal.Factory;

public final class DebugLogsViwModel_Factory implements Factory<DebugLogsViwModel> {
  @Override
  public DebugLogsViwModel get() {
    return newInstance();
  }

  public static DebugLogsViwModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugLogsViwModel newInstance() {
    return new DebugLogsViwModel();
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DebugLogsViwModel_Factory INSTANCE = new DebugLogsViwModel_Factory();
  }
}
