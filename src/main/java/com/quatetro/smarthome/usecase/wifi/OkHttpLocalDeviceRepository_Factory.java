/*
 * Supplies OkHttpLocalDeviceRepository instances to dependency injection from a Context and an
 * OkHttpClient.
 */
package com.quatetro.smarthome.usecase.wifi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpLocalDeviceRepository_Factory implements Factory<OkHttpLocalDeviceRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public OkHttpLocalDeviceRepository_Factory(Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpLocalDeviceRepository get() {
    // Each call fetches both dependencies from their providers and builds a new repository;
    // whether the client is shared depends on its provider.
    return newInstance(contextProvider.get(), clientProvider.get());
  }

  public static OkHttpLocalDeviceRepository_Factory create(Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new OkHttpLocalDeviceRepository_Factory(contextProvider, clientProvider);
  }

  public static OkHttpLocalDeviceRepository newInstance(Context context, OkHttpClient client) {
    return new OkHttpLocalDeviceRepository(context, client);
  }
}
