/*
 * Supplies UserAccountDao by passing a DaoProvider, resolved when needed, to
 * DaoModule.provideUserAccountsDao; the result goes through a null check before the graph receives
 * it.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.DaoProvider;
import com.quatetro.data.local.database.dao.UserAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideUserAccountsDaoFactory implements Factory<UserAccountDao> {
  private final DaoModule module;

  private final Provider<DaoProvider> providerProvider;

  public DaoModule_ProvideUserAccountsDaoFactory(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserAccountDao get() {
    // Every call resolves DaoProvider afresh and invokes the module method again, since this class
    // keeps no instance of its own.
    return provideUserAccountsDao(module, providerProvider.get());
  }

  public static DaoModule_ProvideUserAccountsDaoFactory create(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    return new DaoModule_ProvideUserAccountsDaoFactory(module, providerProvider);
  }

  public static UserAccountDao provideUserAccountsDao(DaoModule instance, DaoProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAccountsDao(provider));
  }
}
