/*
 * Builds UpdateUserAccountUseCase objects for Dagger from a provider of the user data section.
 * get() takes the repository from that provider and passes it to newInstance, which calls the
 * constructor, so each get() returns a new use case.
 */
package com.quatetro.domain.usecase.user;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserAccountUseCase_Factory implements Factory<UpdateUserAccountUseCase> {
  /**
   * The provider is stored as is, so the repository is only requested when get() runs, not when
   * the factory is created.
   */
  private final Provider<DataSource.UserSection> userRepositoryProvider;

  public UpdateUserAccountUseCase_Factory(Provider<DataSource.UserSection> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUserAccountUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateUserAccountUseCase_Factory create(
      Provider<DataSource.UserSection> userRepositoryProvider) {
    return new UpdateUserAccountUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateUserAccountUseCase newInstance(DataSource.UserSection userRepository) {
    return new UpdateUserAccountUseCase(userRepository);
  }
}
