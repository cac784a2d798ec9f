/*
 * Creates SubscriptionsListViewModel objects from the subscriptions token storage plus the user
 * and auth data sections. get() pulls one value from each of the three providers on every call and
 * passes them to newInstance, which calls the view model constructor, so each get() returns a new
 * view model. create mirrors the constructor for callers that only hold providers.
 */
package com.quatetro.smarthome.ui.screen.subscriptionlist;

import com.quatetro.data.token.SubscriptionsTokenStorage;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsListViewModel_Factory implements Factory<SubscriptionsListViewModel> {
  private final Provider<SubscriptionsTokenStorage> subscriptionStorageProvider;

  private final Provider<DataSource.UserSection> userSectionProvider;

  private final Provider<DataSource.AuthSection> authSectionProvider;

  public SubscriptionsListViewModel_Factory(
      Provider<SubscriptionsTokenStorage> subscriptionStorageProvider,
      Provider<DataSource.UserSection> userSectionProvider,
      Provider<DataSource.AuthSection> authSectionProvider) {
    this.subscriptionStorageProvider = subscriptionStorageProvider;
    this.userSectionProvider = userSectionProvider;
    this.authSectionProvider = authSectionProvider;
  }

  @Override
  public SubscriptionsListViewModel get() {
    // Provider values are read in constructor order: storage, user section, auth section.
    return newInstance(subscriptionStorageProvider.get(), userSectionProvider.get(), authSectionProvider.get());
  }

  public static SubscriptionsListViewModel_Factory create(
      Provider<SubscriptionsTokenStorage> subscriptionStorageProvider,
      Provider<DataSource.UserSection> userSectionProvider,
      Provider<DataSource.AuthSection> authSectionProvider) {
    return new SubscriptionsListViewModel_Factory(subscriptionStorageProvider, userSectionProvider, authSectionProvider);
  }

  public static SubscriptionsListViewModel newInstance(SubscriptionsTokenStorage subscriptionStorage,
      DataSource.UserSection userSection, DataSource.AuthSection authSection) {
    // The two DataSource sections share an enclosing interface but are different nested types, so
    // swapping them here would not compile.
    return new SubscriptionsListViewModel(subscriptionStorage, userSection, authSection);
  }
}
