/*
 * Produces CalendarViewModel instances from a provider of GetStatisticsLimitsUseCase. get()
 * resolves the use case again on every call and passes it through newInstance to the view model's
 * constructor, so this factory holds no view model between calls.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar;

import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
    private final Provider<GetStatisticsLimitsUseCase> getStatisticsLimitsUseCaseProvider;

    public CalendarViewModel_Factory(
            Provider<GetStatisticsLimitsUseCase> getStatisticsLimitsUseCaseProvider) {
        this.getStatisticsLimitsUseCaseProvider = getStatisticsLimitsUseCaseProvider;
    }

    @Override
    public CalendarViewModel get() {
        return newInstance(getStatisticsLimitsUseCaseProvider.get());
    }

    /**
     * Static shortcut equivalent to the constructor, kept so callers can build the factory without
     * new.
     */
    public static CalendarViewModel_Factory create(
            Provider<GetStatisticsLimitsUseCase> getStatisticsLimitsUseCaseProvider) {
        return new CalendarViewModel_Factory(getStatisticsLimitsUseCaseProvider);
    }

    /**
     * Builds the view model straight from an already-resolved use case, letting a caller that
     * holds one skip the provider.
     */
    public static CalendarViewModel newInstance(
            GetStatisticsLimitsUseCase getStatisticsLimitsUseCase) {
        return new CalendarViewModel(getStatisticsLimitsUseCase);
    }
}
