/*
 * Builds RedAtomStartProvisionUseCase objects from five dependencies, each held as a provider.
 * These are the current-location and current-user use cases, the red atom data section, the
 * RedAtomInteractor and the WifiInteractor. Construction only stores the providers. get() resolves
 * all five and hands them to newInstance, which calls the use case constructor. create() and
 * newInstance() are static entry points: one for wiring through providers, the other for callers
 * that already hold the five objects.
 */
package com.quatetro.domain.usecase.redatom;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.redatom.RedAtomInteractor;
import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedAtomStartProvisionUseCase_Factory implements Factory<RedAtomStartProvisionUseCase> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Its value reaches the constructor as the dataSection argument; only its position in the
   * newInstance call decides where it lands.
   */
  private final Provider<DataSource.RedAtomSection> repositoryProvider;

  private final Provider<RedAtomInteractor> interactorProvider;

  /**
   * Supplies the WifiInteractor that newInstance takes as networkInteractor.
   */
  private final Provider<WifiInteractor> networkInteractorProvider;

  /**
   * Nothing is checked here: a null provider is stored as is and fails with a NullPointerException
   * only when get() dereferences it.
   */
  public RedAtomStartProvisionUseCase_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<DataSource.RedAtomSection> repositoryProvider,
      Provider<RedAtomInteractor> interactorProvider,
      Provider<WifiInteractor> networkInteractorProvider) {
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.networkInteractorProvider = networkInteractorProvider;
  }

  @Override
  public RedAtomStartProvisionUseCase get() {
    // Java evaluates the five provider calls left to right, in constructor parameter order, once
    // per get(). A provider that creates objects on demand therefore creates one for each use case
    // built. All five types differ, so putting arguments out of order fails to compile.
    return newInstance(getCurrentLocationUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), repositoryProvider.get(), interactorProvider.get(), networkInteractorProvider.get());
  }

  public static RedAtomStartProvisionUseCase_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<DataSource.RedAtomSection> repositoryProvider,
      Provider<RedAtomInteractor> interactorProvider,
      Provider<WifiInteractor> networkInteractorProvider) {
    return new RedAtomStartProvisionUseCase_Factory(getCurrentLocationUseCaseProvider, getCurrentUserUseCaseProvider, repositoryProvider, interactorProvider, networkInteractorProvider);
  }

  public static RedAtomStartProvisionUseCase newInstance(
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase, DataSource.RedAtomSection dataSection,
      RedAtomInteractor interactor, WifiInteractor networkInteractor) {
    return new RedAtomStartProvisionUseCase(getCurrentLocationUseCase, getCurrentUserUseCase, dataSection, interactor, networkInteractor);
  }
}
