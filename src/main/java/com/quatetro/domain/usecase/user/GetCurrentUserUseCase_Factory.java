/*
 * Supplies GetCurrentUserUseCase instances to Dagger. Each get() resolves the user data section
 * from its single provider and passes it to newInstance().
 */
package com.quatetro.domain.usecase.user;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentUserUseCase_Factory implements Factory<GetCurrentUserUseCase> {
  private final Provider<DataSource.UserSection> userSectionProvider;

  public GetCurrentUserUseCase_Factory(Provider<DataSource.UserSection> userSectionProvider) {
    this.userSectionProvider = userSectionProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    // Every call asks the provider again and builds a new use case. A provider exception
    // propagates unchanged.
    return newInstance(userSectionProvider.get());
  }

  public static GetCurrentUserUseCase_Factory create(
      Provider<DataSource.UserSection> userSectionProvider) {
    return new GetCurrentUserUseCase_Factory(userSectionProvider);
  }

  /**
   * Direct construction from an existing user section, skipping the provider.
   */
  public static GetCurrentUserUseCase newInstance(DataSource.UserSection userSection) {
    return new GetCurrentUserUseCase(userSection);
  }
}
