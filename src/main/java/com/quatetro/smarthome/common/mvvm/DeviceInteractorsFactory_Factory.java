/*
 * Builds DeviceInteractorsFactory objects for Dagger from a map that keys interactor providers by
 * their DeviceInteractor subclass. get() resolves the map from the stored provider, and
 * newInstance passes it to the constructor.
 */
package com.quatetro.smarthome.common.mvvm;

import com.quatetro.smarthome.core.devices.DeviceInteractor;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DeviceInteractorsFactory_Factory implements Factory<DeviceInteractorsFactory> {
  /**
   * Keys are Class objects of DeviceInteractor subtypes and values are providers. Resolving this
   * field yields the map itself, and no interactor is created while the factory is built here.
   */
  private final Provider<Map<Class<? extends DeviceInteractor>, Provider<DeviceInteractor>>> creatorsProvider;

  public DeviceInteractorsFactory_Factory(
      Provider<Map<Class<? extends DeviceInteractor>, Provider<DeviceInteractor>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public DeviceInteractorsFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static DeviceInteractorsFactory_Factory create(
      Provider<Map<Class<? extends DeviceInteractor>, Provider<DeviceInteractor>>> creatorsProvider) {
    return new DeviceInteractorsFactory_Factory(creatorsProvider);
  }

  public static DeviceInteractorsFactory newInstance(
      Map<Class<? extends DeviceInteractor>, Provider<DeviceInteractor>> creators) {
    return new DeviceInteractorsFactory(creators);
  }
}
