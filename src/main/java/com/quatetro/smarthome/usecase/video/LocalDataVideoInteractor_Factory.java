/*
 * Supplies LocalDataVideoInteractor instances to dependency injection, building each one from the
 * Context its provider returns.
 */
package com.quatetro.smarthome.usecase.video;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataVideoInteractor_Factory implements Factory<LocalDataVideoInteractor> {
  private final Provider<Context> contextProvider;

  public LocalDataVideoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataVideoInteractor get() {
    // Every call asks the provider again and constructs a new interactor; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static LocalDataVideoInteractor_Factory create(Provider<Context> contextProvider) {
    return new LocalDataVideoInteractor_Factory(contextProvider);
  }

  public static LocalDataVideoInteractor newInstance(Context context) {
    return new LocalDataVideoInteractor(context);
  }
}
