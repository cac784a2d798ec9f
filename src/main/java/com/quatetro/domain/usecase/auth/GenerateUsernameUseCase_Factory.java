/*
 * Provides new GenerateUsernameUseCase objects to Dagger without dependencies; create() returns a
 * single factory built lazily in InstanceHolder, and get() just calls newInstance.
 */
package com.quatetro.domain.usecase.auth;

import dagger.internal.Factory;

public final class GenerateUsernameUseCase_Factory implements Factory<GenerateUsernameUseCase> {
  @Override
  public GenerateUsernameUseCase get() {
    return newInstance();
  }

  public static GenerateUsernameUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenerateUsernameUseCase newInstance() {
    return new GenerateUsernameUseCase();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final GenerateUsernameUseCase_Factory INSTANCE = new GenerateUsernameUseCase_Factory();
  }
}
