/*
 * Assembles GetCurrentUserAndAccountsUseCase objects from six dependencies. Five are domain use
 * cases, covering unread notification counts, user accounts, locations, the current user and the
 * current location. The sixth is the token storage from the data package. The factory keeps a
 * provider for each and resolves all six on every get, in the order the use case constructor
 * expects. newInstance is the single place that calls that constructor, so get and any direct
 * caller share one argument order.
 */
package com.quatetro.smarthome.usecase.useraccount;

import com.quatetro.data.token.TokenStorage;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.usecase.user.GetUserAccountsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentUserAndAccountsUseCase_Factory implements Factory<GetCurrentUserAndAccountsUseCase> {
  /**
   * The six provider fields are assigned once in the constructor and never change, so one factory
   * can serve any number of get calls.
   */
  private final Provider<GetUnReadNotificationsCountListUseCase> getUnReadCountsUseCaseProvider;

  private final Provider<GetUserAccountsUseCase> getUserAccountsUseCaseProvider;

  private final Provider<GetLocationsUseCase> getLocationsProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  /**
   * TokenStorage is imported from the data package rather than the domain use case packages,
   * making it the one dependency here that is not a use case.
   */
  private final Provider<TokenStorage> tokenStorageProvider;

  public GetCurrentUserAndAccountsUseCase_Factory(
      Provider<GetUnReadNotificationsCountListUseCase> getUnReadCountsUseCaseProvider,
      Provider<GetUserAccountsUseCase> getUserAccountsUseCaseProvider,
      Provider<GetLocationsUseCase> getLocationsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.getUnReadCountsUseCaseProvider = getUnReadCountsUseCaseProvider;
    this.getUserAccountsUseCaseProvider = getUserAccountsUseCaseProvider;
    this.getLocationsProvider = getLocationsProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public GetCurrentUserAndAccountsUseCase get() {
    // Arguments are evaluated left to right. If one provider throws, for example the locations
    // one, the current-user, current-location and token providers are never asked, and no use case
    // is built.
    return newInstance(getUnReadCountsUseCaseProvider.get(), getUserAccountsUseCaseProvider.get(), getLocationsProvider.get(), getCurrentUserUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get(), tokenStorageProvider.get());
  }

  public static GetCurrentUserAndAccountsUseCase_Factory create(
      Provider<GetUnReadNotificationsCountListUseCase> getUnReadCountsUseCaseProvider,
      Provider<GetUserAccountsUseCase> getUserAccountsUseCaseProvider,
      Provider<GetLocationsUseCase> getLocationsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new GetCurrentUserAndAccountsUseCase_Factory(getUnReadCountsUseCaseProvider, getUserAccountsUseCaseProvider, getLocationsProvider, getCurrentUserUseCaseProvider, getCurrentLocationUseCaseProvider, tokenStorageProvider);
  }

  /**
   * All six parameter types differ, so an argument list in get that does not match this order
   * fails to type-check rather than silently swapping two dependencies.
   */
  public static GetCurrentUserAndAccountsUseCase newInstance(
      GetUnReadNotificationsCountListUseCase getUnReadCountsUseCase,
      GetUserAccountsUseCase getUserAccountsUseCase, GetLocationsUseCase getLocationsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase, TokenStorage tokenStorage) {
    return new GetCurrentUserAndAccountsUseCase(getUnReadCountsUseCase, getUserAccountsUseCase, getLocationsUseCase, getCurrentUserUseCase, getCurrentLocationUseCase, tokenStorage);
  }
}
