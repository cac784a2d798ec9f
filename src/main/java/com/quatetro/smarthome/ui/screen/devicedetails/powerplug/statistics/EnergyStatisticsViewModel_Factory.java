/*
 * Creates EnergyStatisticsViewModel objects for Dagger from a StatisticsSection provider and a
 * GetUIDeviceUseCase provider. The GetUIDeviceUseCase provider is stored under the name
 * getDetailsByDeviceIdProvider. Each get call resolves both providers and builds a new view model
 * through newInstance, so no instance is reused by this factory.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnergyStatisticsViewModel_Factory implements Factory<EnergyStatisticsViewModel> {
  private final Provider<DataSource.StatisticsSection> statisticsSectionProvider;

  private final Provider<GetUIDeviceUseCase> getDetailsByDeviceIdProvider;

  public EnergyStatisticsViewModel_Factory(
      Provider<DataSource.StatisticsSection> statisticsSectionProvider,
      Provider<GetUIDeviceUseCase> getDetailsByDeviceIdProvider) {
    this.statisticsSectionProvider = statisticsSectionProvider;
    this.getDetailsByDeviceIdProvider = getDetailsByDeviceIdProvider;
  }

  @Override
  public EnergyStatisticsViewModel get() {
    // The statistics section is resolved before the use case, matching the view model
    // constructor's parameter order.
    return newInstance(statisticsSectionProvider.get(), getDetailsByDeviceIdProvider.get());
  }

  public static EnergyStatisticsViewModel_Factory create(
      Provider<DataSource.StatisticsSection> statisticsSectionProvider,
      Provider<GetUIDeviceUseCase> getDetailsByDeviceIdProvider) {
    return new EnergyStatisticsViewModel_Factory(statisticsSectionProvider, getDetailsByDeviceIdProvider);
  }

  public static EnergyStatisticsViewModel newInstance(DataSource.StatisticsSection statisticsSection,
      GetUIDeviceUseCase getDetailsByDeviceId) {
    return new EnergyStatisticsViewModel(statisticsSection, getDetailsByDeviceId);
  }
}
