/*
 * Produces ValueStatisticsViewModel objects for Dagger from three providers: the statistics data
 * section, the statistics limits use case and the UI device use case. On each get call all three
 * are resolved and passed to newInstance. newInstance calls the constructor directly, so every get
 * returns a new view model.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValueStatisticsViewModel_Factory implements Factory<ValueStatisticsViewModel> {
  private final Provider<DataSource.StatisticsSection> sectionProvider;

  private final Provider<GetStatisticsLimitsUseCase> statisticsLimitsProvider;

  private final Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider;

  public ValueStatisticsViewModel_Factory(Provider<DataSource.StatisticsSection> sectionProvider,
      Provider<GetStatisticsLimitsUseCase> statisticsLimitsProvider,
      Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider) {
    this.sectionProvider = sectionProvider;
    this.statisticsLimitsProvider = statisticsLimitsProvider;
    this.getUIDeviceUseCaseProvider = getUIDeviceUseCaseProvider;
  }

  @Override
  public ValueStatisticsViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order; each call reads
    // every provider anew, so the bindings decide whether the dependencies are shared.
    return newInstance(sectionProvider.get(), statisticsLimitsProvider.get(), getUIDeviceUseCaseProvider.get());
  }

  public static ValueStatisticsViewModel_Factory create(
      Provider<DataSource.StatisticsSection> sectionProvider,
      Provider<GetStatisticsLimitsUseCase> statisticsLimitsProvider,
      Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider) {
    return new ValueStatisticsViewModel_Factory(sectionProvider, statisticsLimitsProvider, getUIDeviceUseCaseProvider);
  }

  // Usable without providers when the three dependencies are already in hand; get relies on it to
  // build its result.
  public static ValueStatisticsViewModel newInstance(DataSource.StatisticsSection section,
      GetStatisticsLimitsUseCase statisticsLimitsUseCase, GetUIDeviceUseCase getUIDeviceUseCase) {
    return new ValueStatisticsViewModel(section, statisticsLimitsUseCase, getUIDeviceUseCase);
  }
}
