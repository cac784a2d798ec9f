/*
 * Creates DeviceSchedulerAddEditViewModel instances from a GetUIDeviceUseCase provider and a
 * SchedulerSection provider. Every get resolves both providers and passes the results to
 * newInstance, returning a new view model each time.
 */
package com.quatetro.smarthome.ui.screen.schedulers;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSchedulerAddEditViewModel_Factory implements Factory<DeviceSchedulerAddEditViewModel> {
  private final Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider;

  private final Provider<DataSource.SchedulerSection> schedulerSectionProvider;

  public DeviceSchedulerAddEditViewModel_Factory(
      Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider,
      Provider<DataSource.SchedulerSection> schedulerSectionProvider) {
    this.getDeviceDetailsUseCaseProvider = getDeviceDetailsUseCaseProvider;
    this.schedulerSectionProvider = schedulerSectionProvider;
  }

  /**
   * Resolves the use case before the scheduler section, in constructor order, with no caching
   * between calls.
   */
  @Override
  public DeviceSchedulerAddEditViewModel get() {
    return newInstance(getDeviceDetailsUseCaseProvider.get(), schedulerSectionProvider.get());
  }

  /**
   * Thin static wrapper over the constructor for components that need the factory object.
   */
  public static DeviceSchedulerAddEditViewModel_Factory create(
      Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider,
      Provider<DataSource.SchedulerSection> schedulerSectionProvider) {
    return new DeviceSchedulerAddEditViewModel_Factory(getDeviceDetailsUseCaseProvider, schedulerSectionProvider);
  }

  /**
   * Builds the view model from resolved dependencies, bypassing the providers; the parameter order
   * follows the view model's constructor.
   */
  public static DeviceSchedulerAddEditViewModel newInstance(
      GetUIDeviceUseCase getDeviceDetailsUseCase, DataSource.SchedulerSection schedulerSection) {
    return new DeviceSchedulerAddEditViewModel(getDeviceDetailsUseCase, schedulerSection);
  }
}
