/*
 * Builds AccountsViewModel instances for Dagger, holding one provider for each of the view model's
 * two use cases. get() resolves both providers and passes the results to newInstance in the
 * constructor's order: the account-switching use case first, then the current-user-and-accounts
 * use case. create and the public constructor produce the same factory, and newInstance lets
 * callers that already hold both use cases skip the providers.
 */
package com.quatetro.smarthome.ui.screen.sheets.accounts;

import com.quatetro.domain.usecase.user.SwitchUserAccountUseCase;
import com.quatetro.smarthome.usecase.useraccount.GetCurrentUserAndAccountsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsViewModel_Factory implements Factory<AccountsViewModel> {
  private final Provider<SwitchUserAccountUseCase> switchUserAccountUseCaseProvider;

  private final Provider<GetCurrentUserAndAccountsUseCase> getUsersAccountsUseCaseProvider;

  public AccountsViewModel_Factory(
      Provider<SwitchUserAccountUseCase> switchUserAccountUseCaseProvider,
      Provider<GetCurrentUserAndAccountsUseCase> getUsersAccountsUseCaseProvider) {
    this.switchUserAccountUseCaseProvider = switchUserAccountUseCaseProvider;
    this.getUsersAccountsUseCaseProvider = getUsersAccountsUseCaseProvider;
  }

  @Override
  public AccountsViewModel get() {
    // The providers are queried on every call, so each view model receives whatever instances the
    // providers return at that moment.
    return newInstance(switchUserAccountUseCaseProvider.get(), getUsersAccountsUseCaseProvider.get());
  }

  public static AccountsViewModel_Factory create(
      Provider<SwitchUserAccountUseCase> switchUserAccountUseCaseProvider,
      Provider<GetCurrentUserAndAccountsUseCase> getUsersAccountsUseCaseProvider) {
    return new AccountsViewModel_Factory(switchUserAccountUseCaseProvider, getUsersAccountsUseCaseProvider);
  }

  public static AccountsViewModel newInstance(SwitchUserAccountUseCase switchUserAccountUseCase,
      GetCurrentUserAndAccountsUseCase getUsersAccountsUseCase) {
    return new AccountsViewModel(switchUserAccountUseCase, getUsersAccountsUseCase);
  }
}
