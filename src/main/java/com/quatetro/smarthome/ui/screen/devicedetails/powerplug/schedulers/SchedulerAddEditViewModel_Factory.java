/*
 * Dagger Factory that turns its single PowerPlugSection provider into a new
 * SchedulerAddEditViewModel on every get call. It resolves the provider again each time before
 * calling newInstance.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchedulerAddEditViewModel_Factory implements Factory<SchedulerAddEditViewModel> {
  private final Provider<DataSource.PowerPlugSection> powerPlugSectionProvider;

  public SchedulerAddEditViewModel_Factory(
      Provider<DataSource.PowerPlugSection> powerPlugSectionProvider) {
    this.powerPlugSectionProvider = powerPlugSectionProvider;
  }

  @Override
  public SchedulerAddEditViewModel get() {
    return newInstance(powerPlugSectionProvider.get());
  }

  public static SchedulerAddEditViewModel_Factory create(
      Provider<DataSource.PowerPlugSection> powerPlugSectionProvider) {
    return new SchedulerAddEditViewModel_Factory(powerPlugSectionProvider);
  }

  // Works without any provider: it calls the constructor with an already resolved section, and get
  // builds its result the same way.
  public static SchedulerAddEditViewModel newInstance(
      DataSource.PowerPlugSection powerPlugSection) {
    return new SchedulerAddEditViewModel(powerPlugSection);
  }
}
