/*
 * Assembles a MockConditionerInteractor from the RedAtomSection, a device id string and a Kotlin
 * Function0 that yields a remote id string. All three are held as Providers and resolved together
 * in get(). The remote id is passed on as a function, so the factory never computes that string
 * itself; the interactor receives the function instead.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class MockConditionerInteractor_Factory implements Factory<MockConditionerInteractor> {
  private final Provider<DataSource.RedAtomSection> sectionProvider;

  /**
   * A plain String binding, so the device id is fixed at the moment get() is called.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<Function0<String>> remoteIdProvideProvider;

  public MockConditionerInteractor_Factory(
      Provider<DataSource.RedAtomSection> sectionProvider,
      Provider<String> deviceIdProvider,
      Provider<Function0<String>> remoteIdProvideProvider) {
    this.sectionProvider = sectionProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.remoteIdProvideProvider = remoteIdProvideProvider;
  }

  @Override
  public MockConditionerInteractor get() {
    return newInstance(sectionProvider.get(), deviceIdProvider.get(), remoteIdProvideProvider.get());
  }

  public static MockConditionerInteractor_Factory create(
      Provider<DataSource.RedAtomSection> sectionProvider,
      Provider<String> deviceIdProvider,
      Provider<Function0<String>> remoteIdProvideProvider) {
    return new MockConditionerInteractor_Factory(
        sectionProvider, deviceIdProvider, remoteIdProvideProvider);
  }

  public static MockConditionerInteractor newInstance(DataSource.RedAtomSection section, String deviceId,
      Function0<String> remoteIdProvider) {
    return new MockConditionerInteractor(section, deviceId, remoteIdProvider);
  }
}
