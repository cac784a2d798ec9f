/*
 * Supplies AddUserAccountUseCase instances to Dagger. Each get() resolves the user data section
 * from its single stored provider and passes it to newInstance(), which calls the constructor.
 */
package com.quatetro.domain.usecase.user;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUserAccountUseCase_Factory implements Factory<AddUserAccountUseCase> {
  private final Provider<DataSource.UserSection> userRepositoryProvider;

  public AddUserAccountUseCase_Factory(
      Provider<DataSource.UserSection> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AddUserAccountUseCase get() {
    // Nothing is cached: every call re-asks the provider and creates a new use case.
    return newInstance(userRepositoryProvider.get());
  }

  public static AddUserAccountUseCase_Factory create(
      Provider<DataSource.UserSection> userRepositoryProvider) {
    return new AddUserAccountUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Direct construction from a user section the caller already holds.
   */
  public static AddUserAccountUseCase newInstance(DataSource.UserSection userRepository) {
    return new AddUserAccountUseCase(userRepository);
  }
}
