/*
 * Builds SaveUsersUseCase objects from the add and update user-account use cases and the
 * GetCurrentUserAndAccountsUseCase defined in this package. Providers for the three are stored at
 * construction. They are resolved on each get and passed to newInstance in constructor order.
 */
package com.quatetro.smarthome.usecase.useraccount;

import com.quatetro.domain.usecase.user.AddUserAccountUseCase;
import com.quatetro.domain.usecase.user.UpdateUserAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveUsersUseCase_Factory implements Factory<SaveUsersUseCase> {
  private final Provider<AddUserAccountUseCase> addUserAccountUseCaseProvider;

  private final Provider<UpdateUserAccountUseCase> updateUserAccountUseCaseProvider;

  /**
   * The GetCurrentUserAndAccountsUseCase type takes six constructor arguments of its own, so
   * resolving this provider may involve more work than the add and update providers.
   */
  private final Provider<GetCurrentUserAndAccountsUseCase> getUsersAccountsUseCaseProvider;

  public SaveUsersUseCase_Factory(
      Provider<AddUserAccountUseCase> addUserAccountUseCaseProvider,
      Provider<UpdateUserAccountUseCase> updateUserAccountUseCaseProvider,
      Provider<GetCurrentUserAndAccountsUseCase> getUsersAccountsUseCaseProvider) {
    this.addUserAccountUseCaseProvider = addUserAccountUseCaseProvider;
    this.updateUserAccountUseCaseProvider = updateUserAccountUseCaseProvider;
    this.getUsersAccountsUseCaseProvider = getUsersAccountsUseCaseProvider;
  }

  @Override
  public SaveUsersUseCase get() {
    // Each call yields a new SaveUsersUseCase. The add provider is resolved first, then update,
    // then the accounts use case.
    return newInstance(addUserAccountUseCaseProvider.get(), updateUserAccountUseCaseProvider.get(), getUsersAccountsUseCaseProvider.get());
  }

  public static SaveUsersUseCase_Factory create(
      Provider<AddUserAccountUseCase> addUserAccountUseCaseProvider,
      Provider<UpdateUserAccountUseCase> updateUserAccountUseCaseProvider,
      Provider<GetCurrentUserAndAccountsUseCase> getUsersAccountsUseCaseProvider) {
    return new SaveUsersUseCase_Factory(addUserAccountUseCaseProvider, updateUserAccountUseCaseProvider, getUsersAccountsUseCaseProvider);
  }

  /**
   * Lets callers holding all three use cases build the save use case without going through any
   * provider.
   */
  public static SaveUsersUseCase newInstance(AddUserAccountUseCase addUserAccountUseCase,
      UpdateUserAccountUseCase updateUserAccountUseCase,
      GetCurrentUserAndAccountsUseCase getUsersAccountsUseCase) {
    return new SaveUsersUseCase(addUserAccountUseCase, updateUserAccountUseCase, getUsersAccountsUseCase);
  }
}
