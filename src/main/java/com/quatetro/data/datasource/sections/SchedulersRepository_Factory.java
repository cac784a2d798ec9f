/*
 * Supplies SchedulersRepository objects to Dagger by pairing a SchedulersApi provider with a
 * provider of GetCurrentLocationUseCase. The repository is therefore built from both a data-layer
 * API and a domain-layer use case, resolved together in get.
 */
package com.quatetro.data.datasource.sections;

import com.quatetro.data.remote.impl.rest.api.SchedulersApi;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulersRepository_Factory implements Factory<SchedulersRepository> {
  private final Provider<SchedulersApi> apiProvider;

  /**
   * Held as a provider, so the use case is obtained only when get runs, not when the factory is
   * built.
   */
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  public SchedulersRepository_Factory(Provider<SchedulersApi> apiProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    this.apiProvider = apiProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
  }

  @Override
  public SchedulersRepository get() {
    return newInstance(apiProvider.get(), getCurrentLocationProvider.get());
  }

  public static SchedulersRepository_Factory create(Provider<SchedulersApi> apiProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    return new SchedulersRepository_Factory(apiProvider, getCurrentLocationProvider);
  }

  public static SchedulersRepository newInstance(SchedulersApi api,
      GetCurrentLocationUseCase getCurrentLocation) {
    // Builds one new repository per call from the given API and use case.
    return new SchedulersRepository(api, getCurrentLocation);
  }
}
