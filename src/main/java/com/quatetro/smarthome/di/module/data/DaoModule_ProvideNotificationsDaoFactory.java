/*
 * Supplies NotificationsDao to the injection graph by getting a DaoProvider from its provider and
 * passing it to DaoModule.provideNotificationsDao; a null from that module method is turned into
 * an exception.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.DaoProvider;
import com.quatetro.data.local.database.dao.NotificationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideNotificationsDaoFactory implements Factory<NotificationsDao> {
  private final DaoModule module;

  /**
   * Resolved only inside get(), so obtaining the DaoProvider is put off until a NotificationsDao
   * is actually requested, and each request asks again.
   */
  private final Provider<DaoProvider> providerProvider;

  public DaoModule_ProvideNotificationsDaoFactory(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NotificationsDao get() {
    return provideNotificationsDao(module, providerProvider.get());
  }

  public static DaoModule_ProvideNotificationsDaoFactory create(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    return new DaoModule_ProvideNotificationsDaoFactory(module, providerProvider);
  }

  public static NotificationsDao provideNotificationsDao(DaoModule instance,
      DaoProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsDao(provider));
  }
}
