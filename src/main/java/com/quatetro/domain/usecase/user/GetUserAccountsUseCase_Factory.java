package com.quatetro.domain.usecase.user;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GetUserAccountsUseCase with the user section. The provider is held so the section is
 * fetched only at get().
 */
public final class GetUserAccountsUseCase_Factory implements Factory<GetUserAccountsUseCase> {
  private final Provider<DataSource.UserSection> userRepositoryProvider;

  public GetUserAccountsUseCase_Factory(Provider<DataSource.UserSection> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserAccountsUseCase get() {
    // Every call resolves the user section and returns a new use case.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserAccountsUseCase_Factory create(
      Provider<DataSource.UserSection> userRepositoryProvider) {
    return new GetUserAccountsUseCase_Factory(userRepositoryProvider);
  }

  public static GetUserAccountsUseCase newInstance(DataSource.UserSection userRepository) {
    return new GetUserAccountsUseCase(userRepository);
  }
}
