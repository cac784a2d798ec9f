/*
 * Assembles DataSource.NotificationsSection from four inputs: a NotificationsDao, a HistoryApi, an
 * EventsSyncSection and a GetLocationsUseCase. The constructor and create store one Provider per
 * input. get() resolves them all and forwards them, together with the SectionsModule, to the
 * static provideNotificationsSection, which calls the module and rejects a null result. Because
 * EventsSyncSection is itself a DataSource binding, requesting this section also requests an
 * EventsSyncSection from its provider.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.dao.NotificationsDao;
import com.quatetro.data.remote.impl.rest.api.HistoryApi;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideNotificationsSectionFactory implements Factory<DataSource.NotificationsSection> {
  private final SectionsModule module;

  private final Provider<NotificationsDao> daoProvider;

  /**
   * Supplies the HistoryApi, passed to the module as its second argument.
   */
  private final Provider<HistoryApi> localProvider;

  private final Provider<DataSource.EventsSyncSection> eventsSyncSectionProvider;

  private final Provider<GetLocationsUseCase> getLocationsUseCaseProvider;

  public SectionsModule_ProvideNotificationsSectionFactory(SectionsModule module,
      Provider<NotificationsDao> daoProvider, Provider<HistoryApi> localProvider,
      Provider<DataSource.EventsSyncSection> eventsSyncSectionProvider,
      Provider<GetLocationsUseCase> getLocationsUseCaseProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.localProvider = localProvider;
    this.eventsSyncSectionProvider = eventsSyncSectionProvider;
    this.getLocationsUseCaseProvider = getLocationsUseCaseProvider;
  }

  @Override
  public DataSource.NotificationsSection get() {
    // Java evaluates the arguments left to right, so the providers are resolved in field order,
    // the DAO first and the use case last. A provider that throws stops the ones after it from
    // running and the module from being called.
    return provideNotificationsSection(module, daoProvider.get(), localProvider.get(), eventsSyncSectionProvider.get(), getLocationsUseCaseProvider.get());
  }

  public static SectionsModule_ProvideNotificationsSectionFactory create(SectionsModule module,
      Provider<NotificationsDao> daoProvider, Provider<HistoryApi> localProvider,
      Provider<DataSource.EventsSyncSection> eventsSyncSectionProvider,
      Provider<GetLocationsUseCase> getLocationsUseCaseProvider) {
    return new SectionsModule_ProvideNotificationsSectionFactory(module, daoProvider, localProvider, eventsSyncSectionProvider, getLocationsUseCaseProvider);
  }

  public static DataSource.NotificationsSection provideNotificationsSection(SectionsModule instance,
      NotificationsDao dao, HistoryApi local, DataSource.EventsSyncSection eventsSyncSection,
      GetLocationsUseCase getLocationsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsSection(dao, local, eventsSyncSection, getLocationsUseCase));
  }
}
