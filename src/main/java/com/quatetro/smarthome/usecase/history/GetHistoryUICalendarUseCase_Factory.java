/*
 * Builds GetHistoryUICalendarUseCase from three dependencies: a CorrectDateFormatter, a use case
 * for calendar events and one for the current history sync. Providers for all three are stored at
 * construction. get resolves them in that order, and newInstance passes them to the use case
 * constructor.
 */
package com.quatetro.smarthome.usecase.history;

import com.quatetro.domain.usecase.history.GetCalendarEventsUseCase;
import com.quatetro.domain.usecase.history.GetCurrentHistorySyncUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHistoryUICalendarUseCase_Factory implements Factory<GetHistoryUICalendarUseCase> {
  /**
   * The fields, constructor parameters, create and newInstance all follow one sequence: formatter,
   * calendar events, current sync. Keep them aligned when editing.
   */
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private final Provider<GetCalendarEventsUseCase> calendarUseCaseProvider;

  private final Provider<GetCurrentHistorySyncUseCase> getCurrentSyncProvider;

  public GetHistoryUICalendarUseCase_Factory(
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<GetCalendarEventsUseCase> calendarUseCaseProvider,
      Provider<GetCurrentHistorySyncUseCase> getCurrentSyncProvider) {
    this.correctDateFormatterProvider = correctDateFormatterProvider;
    this.calendarUseCaseProvider = calendarUseCaseProvider;
    this.getCurrentSyncProvider = getCurrentSyncProvider;
  }

  @Override
  public GetHistoryUICalendarUseCase get() {
    // Every call resolves the three providers again and builds a separate use case. Any reuse of
    // dependencies depends on the providers themselves.
    return newInstance(correctDateFormatterProvider.get(), calendarUseCaseProvider.get(), getCurrentSyncProvider.get());
  }

  public static GetHistoryUICalendarUseCase_Factory create(
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<GetCalendarEventsUseCase> calendarUseCaseProvider,
      Provider<GetCurrentHistorySyncUseCase> getCurrentSyncProvider) {
    return new GetHistoryUICalendarUseCase_Factory(correctDateFormatterProvider, calendarUseCaseProvider, getCurrentSyncProvider);
  }

  /**
   * Static route for callers that already hold all three dependencies; the argument order must
   * match the use case constructor.
   */
  public static GetHistoryUICalendarUseCase newInstance(CorrectDateFormatter correctDateFormatter,
      GetCalendarEventsUseCase getCalendarEventsUseCase,
      GetCurrentHistorySyncUseCase getCurrentHistorySyncUseCase) {
    return new GetHistoryUICalendarUseCase(correctDateFormatter, getCalendarEventsUseCase, getCurrentHistorySyncUseCase);
  }
}
