/*
 * Builds DebugPanelAdapter objects, which need no dependencies. create() returns one shared
 * factory, while get() makes a new adapter on every call.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.list;

import dagger.internal.Factory;

public final class DebugPanelAdapter_Factory implements Factory<DebugPanelAdapter> {
  @Override
  public DebugPanelAdapter get() {
    return newInstance();
  }

  public static DebugPanelAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugPanelAdapter newInstance() {
    return new DebugPanelAdapter();
  }

  /**
   * The JVM initialises this nested class on first access, so the shared factory is created lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final DebugPanelAdapter_Factory INSTANCE = new DebugPanelAdapter_Factory();
  }
}
