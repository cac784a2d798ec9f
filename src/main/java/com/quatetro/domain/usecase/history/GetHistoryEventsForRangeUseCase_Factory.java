/*
 * Dagger Factory for GetHistoryEventsForRangeUseCase, whose dependencies are another use case,
 * GetCurrentLocationUseCase, and a DataSource.HistorySection. Any
 * Provider<GetCurrentLocationUseCase> fits, including GetCurrentLocationUseCase_Factory, since
 * Dagger's Factory extends Provider; get() resolves both and forwards them to newInstance.
 */
package com.quatetro.domain.usecase.history;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHistoryEventsForRangeUseCase_Factory implements Factory<GetHistoryEventsForRangeUseCase> {
  private final Provider<GetCurrentLocationUseCase> locationsUseCaseProvider;

  private final Provider<DataSource.HistorySection> historySectionProvider;

  public GetHistoryEventsForRangeUseCase_Factory(
      Provider<GetCurrentLocationUseCase> locationsUseCaseProvider,
      Provider<DataSource.HistorySection> historySectionProvider) {
    this.locationsUseCaseProvider = locationsUseCaseProvider;
    this.historySectionProvider = historySectionProvider;
  }

  @Override
  public GetHistoryEventsForRangeUseCase get() {
    // Resolving locationsUseCaseProvider may itself build a GetCurrentLocationUseCase with its own
    // LocationSection before the history section is fetched.
    return newInstance(locationsUseCaseProvider.get(), historySectionProvider.get());
  }

  public static GetHistoryEventsForRangeUseCase_Factory create(
      Provider<GetCurrentLocationUseCase> locationsUseCaseProvider,
      Provider<DataSource.HistorySection> historySectionProvider) {
    return new GetHistoryEventsForRangeUseCase_Factory(locationsUseCaseProvider, historySectionProvider);
  }

  /**
   * The parameter gcluc is the GetCurrentLocationUseCase instance, passed first as in the
   * constructor.
   */
  public static GetHistoryEventsForRangeUseCase newInstance(
      GetCurrentLocationUseCase gcluc, DataSource.HistorySection historySection) {
    return new GetHistoryEventsForRangeUseCase(gcluc, historySection);
  }
}
