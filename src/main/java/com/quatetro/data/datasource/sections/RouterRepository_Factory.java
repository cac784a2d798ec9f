/*
 * Supplies RouterRepository objects to Dagger: create keeps a RouterApi provider, and each get
 * pulls an API from it and builds a new repository through newInstance.
 */
package com.quatetro.data.datasource.sections;

import com.quatetro.data.remote.impl.rest.api.RouterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouterRepository_Factory implements Factory<RouterRepository> {
  private final Provider<RouterApi> routerApiProvider;

  public RouterRepository_Factory(Provider<RouterApi> routerApiProvider) {
    this.routerApiProvider = routerApiProvider;
  }

  @Override
  public RouterRepository get() {
    return newInstance(routerApiProvider.get());
  }

  public static RouterRepository_Factory create(Provider<RouterApi> routerApiProvider) {
    return new RouterRepository_Factory(routerApiProvider);
  }

  public static RouterRepository newInstance(RouterApi routerApi) {
    // Callers that already hold a RouterApi can build a repository here directly, bypassing the
    // provider.
    return new RouterRepository(routerApi);
  }
}
