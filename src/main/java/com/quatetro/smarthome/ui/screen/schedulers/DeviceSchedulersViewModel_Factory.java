/*
 * Produces DeviceSchedulersViewModel instances from providers of a GetUIDeviceUseCase and a
 * SchedulerSection. Each get resolves both and delegates to newInstance, so every call returns a
 * fresh view model.
 */
package com.quatetro.smarthome.ui.screen.schedulers;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSchedulersViewModel_Factory implements Factory<DeviceSchedulersViewModel> {
  private final Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider;

  private final Provider<DataSource.SchedulerSection> schedulerSectionProvider;

  public DeviceSchedulersViewModel_Factory(
      Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider,
      Provider<DataSource.SchedulerSection> schedulerSectionProvider) {
    this.getDeviceDetailsUseCaseProvider = getDeviceDetailsUseCaseProvider;
    this.schedulerSectionProvider = schedulerSectionProvider;
  }

  /**
   * Both providers are read on every call, use case first, and no result is kept for later calls.
   */
  @Override
  public DeviceSchedulersViewModel get() {
    return newInstance(getDeviceDetailsUseCaseProvider.get(), schedulerSectionProvider.get());
  }

  /**
   * Static factory method that only invokes the constructor with the two providers.
   */
  public static DeviceSchedulersViewModel_Factory create(
      Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider,
      Provider<DataSource.SchedulerSection> schedulerSectionProvider) {
    return new DeviceSchedulersViewModel_Factory(getDeviceDetailsUseCaseProvider, schedulerSectionProvider);
  }

  /**
   * Constructs the view model from dependencies the caller already holds, matching the
   * constructor's parameter order.
   */
  public static DeviceSchedulersViewModel newInstance(
      GetUIDeviceUseCase getDeviceDetailsUseCase, DataSource.SchedulerSection schedulerSection) {
    return new DeviceSchedulersViewModel(getDeviceDetailsUseCase, schedulerSection);
  }
}
