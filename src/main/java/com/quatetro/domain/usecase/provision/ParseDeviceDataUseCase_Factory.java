/*
 * Creates ParseDeviceDataUseCase objects around a Gson instance obtained from the provider on
 * every get() call.
 */
package com.quatetro.domain.usecase.provision;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParseDeviceDataUseCase_Factory implements Factory<ParseDeviceDataUseCase> {
  private final Provider<Gson> gsonProvider;

  public ParseDeviceDataUseCase_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ParseDeviceDataUseCase get() {
    // The Gson object goes straight to the constructor, so any JSON configuration comes from
    // whatever the provider supplies.
    return newInstance(gsonProvider.get());
  }

  public static ParseDeviceDataUseCase_Factory create(Provider<Gson> gsonProvider) {
    return new ParseDeviceDataUseCase_Factory(gsonProvider);
  }

  public static ParseDeviceDataUseCase newInstance(Gson gson) {
    return new ParseDeviceDataUseCase(gson);
  }
}
