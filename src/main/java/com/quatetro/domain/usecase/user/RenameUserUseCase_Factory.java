package com.quatetro.domain.usecase.user;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RenameUserUseCase with the user section. The provider is kept so the section is looked
 * up at get().
 */
public final class RenameUserUseCase_Factory implements Factory<RenameUserUseCase> {
  private final Provider<DataSource.UserSection> userRepositoryProvider;

  public RenameUserUseCase_Factory(Provider<DataSource.UserSection> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RenameUserUseCase get() {
    // Each call resolves the user section and constructs a new use case.
    return newInstance(userRepositoryProvider.get());
  }

  public static RenameUserUseCase_Factory create(
      Provider<DataSource.UserSection> userRepositoryProvider) {
    return new RenameUserUseCase_Factory(userRepositoryProvider);
  }

  public static RenameUserUseCase newInstance(DataSource.UserSection userRepository) {
    return new RenameUserUseCase(userRepository);
  }
}
