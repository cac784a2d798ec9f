/*
 * Provides dependency-free GetPairingTimeUseCase objects through Dagger's Factory interface;
 * create() returns one shared factory, while get() still constructs a new use case each time.
 */
package com.quatetro.domain.usecase.pairing;

import dagger.internal.Factory;

public final class GetPairingTimeUseCase_Factory implements Factory<GetPairingTimeUseCase> {
  @Override
  public GetPairingTimeUseCase get() {
    return newInstance();
  }

  public static GetPairingTimeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetPairingTimeUseCase newInstance() {
    return new GetPairingTimeUseCase();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final GetPairingTimeUseCase_Factory INSTANCE = new GetPairingTimeUseCase_Factory();
  }
}
