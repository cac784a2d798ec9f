/*
 * Creates DefaultDeviceInteractor instances, which take no constructor arguments. create() always
 * hands back the one shared factory object, while get() builds a new interactor on each call.
 */
package com.quatetro.smarthome.core.devices;

import dagger.internal.Factory;

public final class DefaultDeviceInteractor_Factory implements Factory<DefaultDeviceInteractor> {
  @Override
  public DefaultDeviceInteractor get() {
    return newInstance();
  }

  public static DefaultDeviceInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultDeviceInteractor newInstance() {
    return new DefaultDeviceInteractor();
  }

  private static final class InstanceHolder {
    private static final DefaultDeviceInteractor_Factory INSTANCE = new DefaultDeviceInteractor_Factory();
  }
}
