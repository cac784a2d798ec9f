/*
 * Supplies a DataSource.UserSection by resolving five dependencies and passing them to
 * SectionsModule.provideUserSection: two APIs, the current-user and subscription providers, and a
 * UserAccountDao. get() resolves them in field order and delegates to the static
 * provideUserSection, which makes the module call and turns a null result into a
 * NullPointerException. create() and the constructor only store references, so building the
 * factory touches none of the dependencies.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.CurrentUserProvider;
import com.quatetro.data.local.SubscriptionProvider;
import com.quatetro.data.local.database.dao.UserAccountDao;
import com.quatetro.data.remote.impl.rest.api.SubscriptionApi;
import com.quatetro.data.remote.impl.rest.api.UserApi;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideUserSectionFactory implements Factory<DataSource.UserSection> {
  private final SectionsModule module;

  private final Provider<UserApi> userApiProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  public SectionsModule_ProvideUserSectionFactory(
      SectionsModule module,
      Provider<UserApi> userApiProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.currentUserProvider = currentUserProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public DataSource.UserSection get() {
    // The five providers are queried one after another from left to right, in the same order as
    // the module method's parameters. A throw from any of them leaves the later providers
    // unqueried and the module method uncalled.
    return provideUserSection(module, userApiProvider.get(), subscriptionApiProvider.get(), currentUserProvider.get(), subscriptionProvider.get(), userAccountDaoProvider.get());
  }

  public static SectionsModule_ProvideUserSectionFactory create(
      SectionsModule module,
      Provider<UserApi> userApiProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new SectionsModule_ProvideUserSectionFactory(module, userApiProvider, subscriptionApiProvider, currentUserProvider, subscriptionProvider, userAccountDaoProvider);
  }

  /**
   * Callable directly with already resolved values, bypassing the providers. Each argument is
   * passed straight through by position to the module method, and its result still goes through
   * the same null check as the get() path.
   */
  public static DataSource.UserSection provideUserSection(
      SectionsModule module,
      UserApi userApi,
      SubscriptionApi subscriptionApi,
      CurrentUserProvider currentUserProvider,
      SubscriptionProvider subscriptionProvider,
      UserAccountDao userAccountDao) {
    return Preconditions.checkNotNullFromProvides(module.provideUserSection(userApi, subscriptionApi, currentUserProvider, subscriptionProvider, userAccountDao));
  }
}
