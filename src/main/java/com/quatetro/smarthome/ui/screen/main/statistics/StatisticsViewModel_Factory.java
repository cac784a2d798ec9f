/*
 * Builds StatisticsViewModel objects on request from three dependencies: a device lookup use case
 * for the current location, a statistics-limits use case and the statistics data section. The
 * providers are stored at construction. get() draws one value from each and delegates to
 * newInstance, which also serves callers that already hold the dependencies.
 */
package com.quatetro.smarthome.ui.screen.main.statistics;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  private final Provider<GetAllDevicesForCurrentLocationUseCase> getUIDevicesUseCaseProvider;

  private final Provider<GetStatisticsLimitsUseCase> getStatisticsLimitsUseCaseProvider;

  private final Provider<DataSource.StatisticsSection> statisticsSectionProvider;

  public StatisticsViewModel_Factory(
      Provider<GetAllDevicesForCurrentLocationUseCase> getUIDevicesUseCaseProvider,
      Provider<GetStatisticsLimitsUseCase> getStatisticsLimitsUseCaseProvider,
      Provider<DataSource.StatisticsSection> statisticsSectionProvider) {
    this.getUIDevicesUseCaseProvider = getUIDevicesUseCaseProvider;
    this.getStatisticsLimitsUseCaseProvider = getStatisticsLimitsUseCaseProvider;
    this.statisticsSectionProvider = statisticsSectionProvider;
  }

  @Override
  public StatisticsViewModel get() {
    // The providers are asked in constructor order on every call, so whether two view models share
    // a dependency depends on how each provider is bound.
    return newInstance(getUIDevicesUseCaseProvider.get(), getStatisticsLimitsUseCaseProvider.get(), statisticsSectionProvider.get());
  }

  public static StatisticsViewModel_Factory create(
      Provider<GetAllDevicesForCurrentLocationUseCase> getUIDevicesUseCaseProvider,
      Provider<GetStatisticsLimitsUseCase> getStatisticsLimitsUseCaseProvider,
      Provider<DataSource.StatisticsSection> statisticsSectionProvider) {
    return new StatisticsViewModel_Factory(getUIDevicesUseCaseProvider, getStatisticsLimitsUseCaseProvider, statisticsSectionProvider);
  }

  public static StatisticsViewModel newInstance(
      GetAllDevicesForCurrentLocationUseCase getUIDevicesUseCase,
      GetStatisticsLimitsUseCase getStatisticsLimitsUseCase,
      DataSource.StatisticsSection statisticsSection) {
    // Passes the three values straight to StatisticsViewModel's constructor in its parameter
    // order, with no checks or defaults. A change to that constructor must be mirrored here and in
    // get().
    return new StatisticsViewModel(getUIDevicesUseCase, getStatisticsLimitsUseCase, statisticsSection);
  }
}
