/*
 * Builds IsAuthorizedUseCase objects for Dagger from a single DataSource.AuthSection provider,
 * stored at construction and resolved in each get() before being passed to newInstance.
 */
package com.quatetro.domain.usecase.auth;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsAuthorizedUseCase_Factory implements Factory<IsAuthorizedUseCase> {
  private final Provider<DataSource.AuthSection> authSectionProvider;

  public IsAuthorizedUseCase_Factory(Provider<DataSource.AuthSection> authSectionProvider) {
    this.authSectionProvider = authSectionProvider;
  }

  @Override
  public IsAuthorizedUseCase get() {
    return newInstance(authSectionProvider.get());
  }

  public static IsAuthorizedUseCase_Factory create(
      Provider<DataSource.AuthSection> authSectionProvider) {
    return new IsAuthorizedUseCase_Factory(authSectionProvider);
  }

  /**
   * This direct path skips providers: it takes an already resolved section and calls the
   * constructor.
   */
  public static IsAuthorizedUseCase newInstance(DataSource.AuthSection authSection) {
    return new IsAuthorizedUseCase(authSection);
  }
}
