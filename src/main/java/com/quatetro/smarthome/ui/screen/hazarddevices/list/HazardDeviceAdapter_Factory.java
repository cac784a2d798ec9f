/*
 * Supplies HazardDeviceAdapter objects that have no dependencies. create always returns one shared
 * factory, while get and newInstance build a new adapter on each call.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices.list;

import dagger.internal.Factory;

public final class HazardDeviceAdapter_Factory implements Factory<HazardDeviceAdapter> {
  @Override
  public HazardDeviceAdapter get() {
    return newInstance();
  }

  public static HazardDeviceAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HazardDeviceAdapter newInstance() {
    return new HazardDeviceAdapter();
  }

  /**
   * Holder-class idiom: INSTANCE is built when create first touches this class, and JVM class
   * initialization makes that happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final HazardDeviceAdapter_Factory INSTANCE = new HazardDeviceAdapter_Factory();
  }
}
