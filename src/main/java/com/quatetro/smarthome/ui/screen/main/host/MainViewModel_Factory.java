/*
 * Builds MainViewModel objects for Dagger: the factory holds one provider for
 * GetCurrentUserUseCase, and each get() call takes a use case from it and hands it to newInstance,
 * which runs the constructor.
 */
package com.quatetro.smarthome.ui.screen.main.host;

import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public MainViewModel_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // The provider is asked again on every call, so two get() calls build two separate view
    // models.
    return newInstance(getCurrentUserUseCaseProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new MainViewModel_Factory(getCurrentUserUseCaseProvider);
  }

  public static MainViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase) {
    return new MainViewModel(getCurrentUserUseCase);
  }
}
