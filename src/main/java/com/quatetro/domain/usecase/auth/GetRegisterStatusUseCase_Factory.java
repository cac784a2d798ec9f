/*
 * Builds GetRegisterStatusUseCase objects for Dagger from a provider of DataSource.AuthSection.
 * The constructor or create() stores the provider, and only get() resolves it; the result goes
 * through newInstance to the use case constructor.
 */
package com.quatetro.domain.usecase.auth;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRegisterStatusUseCase_Factory implements Factory<GetRegisterStatusUseCase> {
  private final Provider<DataSource.AuthSection> authSectionProvider;

  public GetRegisterStatusUseCase_Factory(Provider<DataSource.AuthSection> authSectionProvider) {
    this.authSectionProvider = authSectionProvider;
  }

  /**
   * Every call resolves the provider again and constructs a new use case.
   */
  @Override
  public GetRegisterStatusUseCase get() {
    return newInstance(authSectionProvider.get());
  }

  public static GetRegisterStatusUseCase_Factory create(
      Provider<DataSource.AuthSection> authSectionProvider) {
    return new GetRegisterStatusUseCase_Factory(authSectionProvider);
  }

  public static GetRegisterStatusUseCase newInstance(DataSource.AuthSection authSection) {
    return new GetRegisterStatusUseCase(authSection);
  }
}
