/*
 * Supplies DeleteAccountUseCase instances to Dagger. Each get() takes the user data section from
 * the single stored provider and passes it to newInstance(), which calls the constructor.
 */
package com.quatetro.domain.usecase.user;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<DataSource.UserSection> userRepositoryProvider;

  public DeleteAccountUseCase_Factory(Provider<DataSource.UserSection> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // The provider is asked again on every call, and each call returns a new use case object.
    return newInstance(userRepositoryProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(
      Provider<DataSource.UserSection> userRepositoryProvider) {
    return new DeleteAccountUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a user section.
   */
  public static DeleteAccountUseCase newInstance(DataSource.UserSection userRepository) {
    return new DeleteAccountUseCase(userRepository);
  }
}
