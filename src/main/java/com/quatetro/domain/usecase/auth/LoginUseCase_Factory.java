/*
 * Builds LoginUseCase objects for Dagger from an AuthSection provider and a LaunchAppUseCase
 * provider. Both are stored unresolved. get() resolves the auth section first and the launch use
 * case second, then newInstance passes them to the LoginUseCase constructor in that order.
 */
package com.quatetro.domain.usecase.auth;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<DataSource.AuthSection> authSectionProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  public LoginUseCase_Factory(Provider<DataSource.AuthSection> authSectionProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    this.authSectionProvider = authSectionProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
  }

  /**
   * Each call creates a new LoginUseCase; whether its LaunchAppUseCase is also new depends on what
   * launchAppUseCaseProvider returns.
   */
  @Override
  public LoginUseCase get() {
    return newInstance(authSectionProvider.get(), launchAppUseCaseProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<DataSource.AuthSection> authSectionProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
    return new LoginUseCase_Factory(authSectionProvider, launchAppUseCaseProvider);
  }

  public static LoginUseCase newInstance(DataSource.AuthSection authSection, LaunchAppUseCase lauc) {
    return new LoginUseCase(authSection, lauc);
  }
}
