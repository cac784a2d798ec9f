/*
 * Builds SubscriptionViewModel objects from a current-user use case and the user data section.
 * get() resolves both providers on each call and hands the values to newInstance, so every get()
 * yields a new view model. newInstance can also be called on its own when the dependencies are
 * already at hand.
 */
package com.quatetro.smarthome.ui.screen.subscription;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<DataSource.UserSection> userSectionProvider;

  public SubscriptionViewModel_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<DataSource.UserSection> userSectionProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.userSectionProvider = userSectionProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return newInstance(getCurrentUserUseCaseProvider.get(), userSectionProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<DataSource.UserSection> userSectionProvider) {
    return new SubscriptionViewModel_Factory(getCurrentUserUseCaseProvider, userSectionProvider);
  }

  public static SubscriptionViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      DataSource.UserSection userSection) {
    // Arguments follow the SubscriptionViewModel constructor's order: use case first, then the
    // user section.
    return new SubscriptionViewModel(getCurrentUserUseCase, userSection);
  }
}
