/*
 * Supplies ChangePasswordUseCase instances to Dagger. The user data section is resolved from the
 * stored provider on each get() and handed to newInstance().
 */
package com.quatetro.domain.usecase.user;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<DataSource.UserSection> userRepositoryProvider;

  public ChangePasswordUseCase_Factory(
      Provider<DataSource.UserSection> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Each call builds a new use case. Whether the user section is shared across calls depends on
    // the provider passed in.
    return newInstance(userRepositoryProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(
      Provider<DataSource.UserSection> userRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Builds the use case straight from an existing user section.
   */
  public static ChangePasswordUseCase newInstance(DataSource.UserSection userRepository) {
    return new ChangePasswordUseCase(userRepository);
  }
}
