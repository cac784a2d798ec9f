/*
 * Supplies RedAtomStopProvisionUseCase objects to Dagger. The only dependency is a
 * RedAtomInteractor provider, which is resolved on each get() rather than at construction.
 */
package com.quatetro.domain.usecase.redatom;

import com.quatetro.domain.contract.redatom.RedAtomInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedAtomStopProvisionUseCase_Factory implements Factory<RedAtomStopProvisionUseCase> {
  private final Provider<RedAtomInteractor> redAtomInteractorProvider;

  public RedAtomStopProvisionUseCase_Factory(
      Provider<RedAtomInteractor> redAtomInteractorProvider) {
    this.redAtomInteractorProvider = redAtomInteractorProvider;
  }

  @Override
  public RedAtomStopProvisionUseCase get() {
    return newInstance(redAtomInteractorProvider.get());
  }

  public static RedAtomStopProvisionUseCase_Factory create(
      Provider<RedAtomInteractor> redAtomInteractorProvider) {
    return new RedAtomStopProvisionUseCase_Factory(redAtomInteractorProvider);
  }

  /**
   * Builds the use case directly from an interactor already in hand; get() routes through here
   * too, so both paths share one constructor call.
   */
  public static RedAtomStopProvisionUseCase newInstance(RedAtomInteractor redAtomInteractor) {
    return new RedAtomStopProvisionUseCase(redAtomInteractor);
  }
}
