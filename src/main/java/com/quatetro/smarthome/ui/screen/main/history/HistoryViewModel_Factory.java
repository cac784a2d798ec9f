/*
 * Creates HistoryViewModel instances from six providers: a date formatter, a current-location use
 * case, and use cases for the history calendar, history events, nullable device details and
 * scenarios. The get method resolves every provider once per call and passes the six results, in
 * constructor order, to newInstance, which calls the HistoryViewModel constructor. The create
 * method wraps the same six providers in a new factory. Each call to get yields a new view model.
 */
package com.quatetro.smarthome.ui.screen.main.history;

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;
import com.quatetro.smarthome.usecase.history.GetHistoryUICalendarUseCase;
import com.quatetro.smarthome.usecase.history.GetHistoryUIEventsUseCase;
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<GetHistoryUICalendarUseCase> getCalendarUseCaseProvider;

  private final Provider<GetHistoryUIEventsUseCase> getEventsUseCaseProvider;

  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider;

  /**
   * The field is named getListOfSimpleProvider but its type is a provider of
   * GetScenariosUIUseCase. Its value becomes the getScenariosUseCase argument of newInstance.
   */
  private final Provider<GetScenariosUIUseCase> getListOfSimpleProvider;

  public HistoryViewModel_Factory(Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<GetHistoryUICalendarUseCase> getCalendarUseCaseProvider,
      Provider<GetHistoryUIEventsUseCase> getEventsUseCaseProvider,
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider,
      Provider<GetScenariosUIUseCase> getListOfSimpleProvider) {
    this.correctDateFormatterProvider = correctDateFormatterProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.getCalendarUseCaseProvider = getCalendarUseCaseProvider;
    this.getEventsUseCaseProvider = getEventsUseCaseProvider;
    this.getDeviceDetailsProvider = getDeviceDetailsProvider;
    this.getListOfSimpleProvider = getListOfSimpleProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Each provider is resolved exactly once per call, in the same order as the constructor
    // parameters. Because all six parameter types differ, a mismatched order would be a type error
    // rather than a silent swap.
    return newInstance(correctDateFormatterProvider.get(), getCurrentLocationProvider.get(), getCalendarUseCaseProvider.get(), getEventsUseCaseProvider.get(), getDeviceDetailsProvider.get(), getListOfSimpleProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<GetHistoryUICalendarUseCase> getCalendarUseCaseProvider,
      Provider<GetHistoryUIEventsUseCase> getEventsUseCaseProvider,
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider,
      Provider<GetScenariosUIUseCase> getListOfSimpleProvider) {
    return new HistoryViewModel_Factory(correctDateFormatterProvider, getCurrentLocationProvider, getCalendarUseCaseProvider, getEventsUseCaseProvider, getDeviceDetailsProvider, getListOfSimpleProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, bypassing the providers.
   * Callers must pass them in this order, with the scenarios use case last.
   */
  public static HistoryViewModel newInstance(CorrectDateFormatter correctDateFormatter,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      GetHistoryUICalendarUseCase getCalendarUseCase, GetHistoryUIEventsUseCase getEventsUseCase,
      GetUIDeviceDetailsByIdNullableUseCase getDeviceDetailsUseCase,
      GetScenariosUIUseCase getScenariosUseCase) {
    return new HistoryViewModel(correctDateFormatter, getCurrentLocationUseCase, getCalendarUseCase, getEventsUseCase, getDeviceDetailsUseCase, getScenariosUseCase);
  }
}
