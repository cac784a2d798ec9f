/*
 * Dagger factory for StreamRepository. get() resolves the StreamApi provider and then the
 * WebSocketInteractor provider on every call, and always builds a new repository from them.
 * create() wraps the two providers, and newInstance() builds a repository from values the caller
 * already holds.
 */
package com.quatetro.data.datasource.sections.stream;

import com.quatetro.data.remote.impl.rest.api.StreamApi;
import com.quatetro.data.websocket.WebSocketInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamRepository_Factory implements Factory<StreamRepository> {
  private final Provider<StreamApi> streamApiProvider;

  private final Provider<WebSocketInteractor> socketInteractorProvider;

  public StreamRepository_Factory(Provider<StreamApi> streamApiProvider, Provider<WebSocketInteractor> socketInteractorProvider) {
    this.streamApiProvider = streamApiProvider;
    this.socketInteractorProvider = socketInteractorProvider;
  }

  @Override
  public StreamRepository get() {
    // Whether the two dependencies are shared between repositories depends on the providers' own
    // scope.
    return newInstance(streamApiProvider.get(), socketInteractorProvider.get());
  }

  public static StreamRepository_Factory create(Provider<StreamApi> streamApiProvider, Provider<WebSocketInteractor> socketInteractorProvider) {
    return new StreamRepository_Factory(streamApiProvider, socketInteractorProvider);
  }

  public static StreamRepository newInstance(StreamApi streamApi, WebSocketInteractor socketInteractor) {
    return new StreamRepository(streamApi, socketInteractor);
  }
}
