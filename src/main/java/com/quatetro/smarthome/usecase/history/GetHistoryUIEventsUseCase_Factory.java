/*
 * Builds GetHistoryUIEventsUseCase from two dependencies: a use case that fetches history events
 * for a range, and ImpactEventToUIHistoryEventMapper. Both providers are stored at construction.
 * get resolves them, and newInstance passes them in that order to the use case constructor.
 */
package com.quatetro.smarthome.usecase.history;

import com.quatetro.domain.usecase.history.GetHistoryEventsForRangeUseCase;
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHistoryUIEventsUseCase_Factory implements Factory<GetHistoryUIEventsUseCase> {
  private final Provider<GetHistoryEventsForRangeUseCase> getEventsForRangeUseCaseProvider;

  /**
   * Resolved on each get call, right after the event-range provider.
   */
  private final Provider<ImpactEventToUIHistoryEventMapper> mapperProvider;

  public GetHistoryUIEventsUseCase_Factory(
      Provider<GetHistoryEventsForRangeUseCase> getEventsForRangeUseCaseProvider,
      Provider<ImpactEventToUIHistoryEventMapper> mapperProvider) {
    this.getEventsForRangeUseCaseProvider = getEventsForRangeUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetHistoryUIEventsUseCase get() {
    // The event source is resolved before the mapper. Both are requested again on each call, so
    // this factory never reuses a use case instance.
    return newInstance(getEventsForRangeUseCaseProvider.get(), mapperProvider.get());
  }

  public static GetHistoryUIEventsUseCase_Factory create(
      Provider<GetHistoryEventsForRangeUseCase> getEventsForRangeUseCaseProvider,
      Provider<ImpactEventToUIHistoryEventMapper> mapperProvider) {
    return new GetHistoryUIEventsUseCase_Factory(getEventsForRangeUseCaseProvider, mapperProvider);
  }

  public static GetHistoryUIEventsUseCase newInstance(
      GetHistoryEventsForRangeUseCase getHistoryEventsForRangeUseCase,
      ImpactEventToUIHistoryEventMapper impactEventToUIHistoryEventMapper) {
    return new GetHistoryUIEventsUseCase(getHistoryEventsForRangeUseCase, impactEventToUIHistoryEventMapper);
  }
}
