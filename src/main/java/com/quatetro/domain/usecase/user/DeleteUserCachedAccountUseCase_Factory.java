/*
 * Supplies DeleteUserCachedAccountUseCase instances to Dagger. The user data section is resolved
 * from the one stored provider on every get() and passed to newInstance(), which calls the use
 * case constructor.
 */
package com.quatetro.domain.usecase.user;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteUserCachedAccountUseCase_Factory implements Factory<DeleteUserCachedAccountUseCase> {
  private final Provider<DataSource.UserSection> userRepositoryProvider;

  public DeleteUserCachedAccountUseCase_Factory(
      Provider<DataSource.UserSection> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteUserCachedAccountUseCase get() {
    // No caching happens here: each call queries the provider once and constructs a separate use
    // case.
    return newInstance(userRepositoryProvider.get());
  }

  public static DeleteUserCachedAccountUseCase_Factory create(
      Provider<DataSource.UserSection> userRepositoryProvider) {
    return new DeleteUserCachedAccountUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Constructs the use case directly from a user section already in hand.
   */
  public static DeleteUserCachedAccountUseCase newInstance(DataSource.UserSection userRepository) {
    return new DeleteUserCachedAccountUseCase(userRepository);
  }
}
