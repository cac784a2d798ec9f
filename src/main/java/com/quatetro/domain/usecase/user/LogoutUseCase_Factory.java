/*
 * Supplies LogoutUseCase instances to Dagger from four dependencies: a TokenManager and the
 * location, user and history data sections. The constructor and create() only store the providers.
 * Each get() resolves all four and passes them to newInstance(), which calls the use case
 * constructor, so every call yields a new use case.
 */
package com.quatetro.domain.usecase.user;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.UserSection> userSectionProvider;

  private final Provider<DataSource.HistorySection> historySectionProvider;

  public LogoutUseCase_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.UserSection> userSectionProvider,
      Provider<DataSource.HistorySection> historySectionProvider) {
    // All four fields are final and set once here. No null checks are made, so a null provider
    // surfaces only when get() dereferences it.
    this.tokenManagerProvider = tokenManagerProvider;
    this.locationSectionProvider = locationSectionProvider;
    this.userSectionProvider = userSectionProvider;
    this.historySectionProvider = historySectionProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Arguments are evaluated left to right, so the token manager is resolved first, then the
    // location, user and history sections. A failure in any provider stops the remaining lookups,
    // and no use case is returned.
    return newInstance(tokenManagerProvider.get(), locationSectionProvider.get(), userSectionProvider.get(), historySectionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It takes the providers in the same order as
   * the fields.
   */
  public static LogoutUseCase_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.UserSection> userSectionProvider,
      Provider<DataSource.HistorySection> historySectionProvider) {
    return new LogoutUseCase_Factory(tokenManagerProvider, locationSectionProvider, userSectionProvider, historySectionProvider);
  }

  /**
   * Direct construction for callers that already hold all four dependencies. The parameter order
   * must match LogoutUseCase's constructor.
   */
  public static LogoutUseCase newInstance(TokenManager tokenManager,
      DataSource.LocationSection locationSection, DataSource.UserSection userSection,
      DataSource.HistorySection historySection) {
    return new LogoutUseCase(tokenManager, locationSection, userSection, historySection);
  }
}
