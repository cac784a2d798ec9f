/*
 * Supplies NetworkStatusRepository objects to Dagger from an Android Context provider: create
 * stores the provider, and each get fetches a Context and passes it to newInstance, which builds a
 * new repository.
 */
package com.quatetro.data.datasource.sections;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStatusRepository_Factory implements Factory<NetworkStatusRepository> {
  private final Provider<Context> contextProvider;

  public NetworkStatusRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatusRepository get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkStatusRepository_Factory create(Provider<Context> contextProvider) {
    return new NetworkStatusRepository_Factory(contextProvider);
  }

  public static NetworkStatusRepository newInstance(Context context) {
    // Callers that already hold a Context can build a repository here without going through a
    // provider.
    return new NetworkStatusRepository(context);
  }
}
