/*
 * Supplies HumidityRepository objects to Dagger: create wraps a HumidityApi provider, and every
 * get resolves that provider and hands the API to newInstance.
 */
package com.quatetro.data.datasource.sections;

import com.quatetro.data.remote.impl.rest.api.HumidityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HumidityRepository_Factory implements Factory<HumidityRepository> {
  private final Provider<HumidityApi> apiProvider;

  public HumidityRepository_Factory(Provider<HumidityApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HumidityRepository get() {
    // The API is obtained only at this call, so the constructor never touches the provider.
    return newInstance(apiProvider.get());
  }

  public static HumidityRepository_Factory create(Provider<HumidityApi> apiProvider) {
    return new HumidityRepository_Factory(apiProvider);
  }

  public static HumidityRepository newInstance(HumidityApi api) {
    return new HumidityRepository(api);
  }
}
