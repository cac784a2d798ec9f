/*
 * Supplies AndroidWifiInteractor instances to dependency injection from a Context and the network
 * status section of the data source.
 */
package com.quatetro.smarthome.usecase.wifi;

import android.content.Context;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidWifiInteractor_Factory implements Factory<AndroidWifiInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<DataSource.NetworkStatusSection> networkStatusSectionProvider;

  public AndroidWifiInteractor_Factory(Provider<Context> contextProvider, Provider<DataSource.NetworkStatusSection> networkStatusSectionProvider) {
    this.contextProvider = contextProvider;
    this.networkStatusSectionProvider = networkStatusSectionProvider;
  }

  @Override
  public AndroidWifiInteractor get() {
    // Both providers are queried on every call, in constructor order, and a new interactor is
    // built each time.
    return newInstance(contextProvider.get(), networkStatusSectionProvider.get());
  }

  public static AndroidWifiInteractor_Factory create(Provider<Context> contextProvider, Provider<DataSource.NetworkStatusSection> networkStatusSectionProvider) {
    return new AndroidWifiInteractor_Factory(contextProvider, networkStatusSectionProvider);
  }

  /**
   * The arguments reach the constructor in the same order: the context first, then the network
   * status section.
   */
  public static AndroidWifiInteractor newInstance(Context context, DataSource.NetworkStatusSection networkStatusSection) {
    return new AndroidWifiInteractor(context, networkStatusSection);
  }
}
