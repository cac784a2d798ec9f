/*
 * Builds ResetPasswordUseCase objects for Dagger from one DataSource.AuthSection provider, which
 * the constructor or create() stores and each get() resolves before handing it to newInstance.
 */
package com.quatetro.domain.usecase.auth;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private final Provider<DataSource.AuthSection> authSectionProvider;

  public ResetPasswordUseCase_Factory(Provider<DataSource.AuthSection> authSectionProvider) {
    this.authSectionProvider = authSectionProvider;
  }

  /**
   * No instance is reused: every call constructs a new ResetPasswordUseCase from the provider's
   * current result.
   */
  @Override
  public ResetPasswordUseCase get() {
    return newInstance(authSectionProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(
      Provider<DataSource.AuthSection> authSectionProvider) {
    return new ResetPasswordUseCase_Factory(authSectionProvider);
  }

  public static ResetPasswordUseCase newInstance(DataSource.AuthSection authSection) {
    return new ResetPasswordUseCase(authSection);
  }
}
