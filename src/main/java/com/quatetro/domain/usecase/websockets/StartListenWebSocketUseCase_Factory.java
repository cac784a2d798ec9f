/*
 * Builds StartListenWebSocketUseCase objects for Dagger from three providers: the current-user use
 * case, the socket-to-database mediator and the events sync section. create() and the public
 * constructor only store the providers. get() resolves all three at call time and hands them to
 * newInstance, which calls the constructor with them in that fixed order.
 */
package com.quatetro.domain.usecase.websockets;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.websocket.SocketDatabaseMediator;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartListenWebSocketUseCase_Factory
    implements Factory<StartListenWebSocketUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<SocketDatabaseMediator> mediatorProvider;

  private final Provider<DataSource.EventsSyncSection> eventsSyncSectionProvider;

  public StartListenWebSocketUseCase_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SocketDatabaseMediator> mediatorProvider,
      Provider<DataSource.EventsSyncSection> eventsSyncSectionProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.mediatorProvider = mediatorProvider;
    this.eventsSyncSectionProvider = eventsSyncSectionProvider;
  }

  @Override
  public StartListenWebSocketUseCase get() {
    // Providers are queried left to right: user use case, then mediator, then sync section. If any
    // of them throws, get() ends without building the use case and the later providers are not
    // asked.
    return newInstance(
        getCurrentUserUseCaseProvider.get(), mediatorProvider.get(), eventsSyncSectionProvider.get());
  }

  public static StartListenWebSocketUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SocketDatabaseMediator> mediatorProvider,
      Provider<DataSource.EventsSyncSection> eventsSyncSectionProvider) {
    return new StartListenWebSocketUseCase_Factory(
        getCurrentUserUseCaseProvider, mediatorProvider, eventsSyncSectionProvider);
  }

  /**
   * Static, so code that already holds the three values can build the use case without a factory.
   * It passes them to the constructor in the order they arrive.
   */
  public static StartListenWebSocketUseCase newInstance(
      GetCurrentUserUseCase getCurrentUserUseCase,
      SocketDatabaseMediator mediator,
      DataSource.EventsSyncSection eventsSyncSection) {
    return new StartListenWebSocketUseCase(
        getCurrentUserUseCase, mediator, eventsSyncSection);
  }
}
