/*
 * Builds StreamControllerImpl instances for Dagger from an Android Context, the iceServers list of
 * strings and a LocalDataVideoInteractor. get() resolves the three providers and passes them in
 * that order to newInstance, which calls the constructor.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core;

import android.content.Context;

import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class StreamControllerImpl_Factory implements Factory<StreamControllerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> iceServersProvider;

  private final Provider<LocalDataVideoInteractor> localeDataInteractorProvider;

  public StreamControllerImpl_Factory(Provider<Context> contextProvider,
      Provider<List<String>> iceServersProvider,
      Provider<LocalDataVideoInteractor> localeDataInteractorProvider) {
    this.contextProvider = contextProvider;
    this.iceServersProvider = iceServersProvider;
    this.localeDataInteractorProvider = localeDataInteractorProvider;
  }

  @Override
  public StreamControllerImpl get() {
    // A new StreamControllerImpl is built on every call; whether the context and server list are
    // shared between instances depends on what their providers return.
    return newInstance(contextProvider.get(), iceServersProvider.get(), localeDataInteractorProvider.get());
  }

  public static StreamControllerImpl_Factory create(Provider<Context> contextProvider,
      Provider<List<String>> iceServersProvider,
      Provider<LocalDataVideoInteractor> localeDataInteractorProvider) {
    return new StreamControllerImpl_Factory(contextProvider, iceServersProvider, localeDataInteractorProvider);
  }

  /**
   * Parameters must stay in the StreamControllerImpl constructor's order: context, server list,
   * interactor.
   */
  public static StreamControllerImpl newInstance(Context context, List<String> iceServers,
      LocalDataVideoInteractor localeDataInteractor) {
    return new StreamControllerImpl(context, iceServers, localeDataInteractor);
  }
}
