/*
 * Supplies SwitchUserAccountUseCase instances to Dagger from an auth data section, a
 * LogoutUseCase, a LaunchAppUseCase and a TokenManager. Each get() resolves all four from stored
 * providers and passes them to newInstance(), which calls the use case constructor.
 * LogoutUseCase's own newInstance also takes a TokenManager. Whether that token manager and the
 * one passed here are the same object depends on the providers wired in.
 */
package com.quatetro.domain.usecase.user;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.token.TokenManager;
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchUserAccountUseCase_Factory implements Factory<SwitchUserAccountUseCase> {
  /**
   * Despite the name authRepositoryProvider, the declared type is a provider of
   * DataSource.AuthSection.
   */
  private final Provider<DataSource.AuthSection> authRepositoryProvider;

  /**
   * Resolving this provider may build a whole LogoutUseCase with its own four dependencies, so one
   * get() here can trigger several further lookups.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public SwitchUserAccountUseCase_Factory(
      Provider<DataSource.AuthSection> authRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public SwitchUserAccountUseCase get() {
    // Lookups run left to right: auth section, logout use case, launch-app use case, then token
    // manager. If an earlier provider throws, the later ones are never asked.
    return newInstance(authRepositoryProvider.get(), logoutUseCaseProvider.get(), launchAppUseCaseProvider.get(), tokenManagerProvider.get());
  }

  public static SwitchUserAccountUseCase_Factory create(
      Provider<DataSource.AuthSection> authRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new SwitchUserAccountUseCase_Factory(authRepositoryProvider, logoutUseCaseProvider, launchAppUseCaseProvider, tokenManagerProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies construct the use case directly. The
   * argument order must match the constructor.
   */
  public static SwitchUserAccountUseCase newInstance(DataSource.AuthSection authRepository,
      LogoutUseCase logoutUseCase, LaunchAppUseCase launchAppUseCase,
      TokenManager tokenManager) {
    return new SwitchUserAccountUseCase(authRepository, logoutUseCase, launchAppUseCase, tokenManager);
  }
}
