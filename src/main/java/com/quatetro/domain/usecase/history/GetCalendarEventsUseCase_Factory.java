/*
 * Dagger Factory for GetCalendarEventsUseCase, which takes a DataSource.LocationSection and a
 * DataSource.HistorySection. The two providers are kept in final fields; each get() resolves both
 * and passes them, in constructor order, to newInstance.
 */
package com.quatetro.domain.usecase.history;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCalendarEventsUseCase_Factory implements Factory<GetCalendarEventsUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.HistorySection> historySectionProvider;

  public GetCalendarEventsUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.HistorySection> historySectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.historySectionProvider = historySectionProvider;
  }

  @Override
  public GetCalendarEventsUseCase get() {
    // The location provider is queried before the history provider because Java evaluates
    // arguments left to right; a null provider field would throw NullPointerException here, not at
    // construction.
    return newInstance(locationSectionProvider.get(), historySectionProvider.get());
  }

  public static GetCalendarEventsUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.HistorySection> historySectionProvider) {
    return new GetCalendarEventsUseCase_Factory(locationSectionProvider, historySectionProvider);
  }

  public static GetCalendarEventsUseCase newInstance(DataSource.LocationSection locationSection,
      DataSource.HistorySection historySection) {
    return new GetCalendarEventsUseCase(locationSection, historySection);
  }
}
