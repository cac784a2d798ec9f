/*
 * Assembles a MockTvInteractor from the RedAtomSection, a device id string and a Function0 that
 * returns a remote id. The constructor and create() store the three Providers unchanged, and get()
 * resolves all three at once and passes them to newInstance in that order.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class MockTvInteractor_Factory implements Factory<MockTvInteractor> {
  private final Provider<DataSource.RedAtomSection> sectionProvider;

  private final Provider<String> deviceIdProvider;

  /**
   * This Provider yields a Function0, not a String. The interactor therefore gets a way to fetch
   * the remote id rather than the value itself.
   */
  private final Provider<Function0<String>> remoteIdProvideProvider;

  public MockTvInteractor_Factory(
      Provider<DataSource.RedAtomSection> sectionProvider,
      Provider<String> deviceIdProvider,
      Provider<Function0<String>> remoteIdProvideProvider) {
    this.sectionProvider = sectionProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.remoteIdProvideProvider = remoteIdProvideProvider;
  }

  @Override
  public MockTvInteractor get() {
    return newInstance(sectionProvider.get(), deviceIdProvider.get(), remoteIdProvideProvider.get());
  }

  public static MockTvInteractor_Factory create(
      Provider<DataSource.RedAtomSection> sectionProvider,
      Provider<String> deviceIdProvider,
      Provider<Function0<String>> remoteIdProvideProvider) {
    return new MockTvInteractor_Factory(
        sectionProvider, deviceIdProvider, remoteIdProvideProvider);
  }

  public static MockTvInteractor newInstance(DataSource.RedAtomSection section, String deviceId,
      Function0<String> remoteIdProvider) {
    return new MockTvInteractor(section, deviceId, remoteIdProvider);
  }
}
