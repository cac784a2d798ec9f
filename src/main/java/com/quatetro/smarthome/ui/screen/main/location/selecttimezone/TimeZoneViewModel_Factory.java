/*
 * Supplies TimeZoneViewModel objects: one provider of DataSource.TimeZoneSection is stored, and
 * each get() call takes a value from it and builds a new view model through newInstance.
 */
package com.quatetro.smarthome.ui.screen.main.location.selecttimezone;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeZoneViewModel_Factory implements Factory<TimeZoneViewModel> {
  private final Provider<DataSource.TimeZoneSection> timeZoneSectionProvider;

  public TimeZoneViewModel_Factory(Provider<DataSource.TimeZoneSection> timeZoneSectionProvider) {
    this.timeZoneSectionProvider = timeZoneSectionProvider;
  }

  @Override
  public TimeZoneViewModel get() {
    // newInstance always calls the constructor, so no view model is reused between get() calls.
    return newInstance(timeZoneSectionProvider.get());
  }

  public static TimeZoneViewModel_Factory create(
      Provider<DataSource.TimeZoneSection> timeZoneSectionProvider) {
    return new TimeZoneViewModel_Factory(timeZoneSectionProvider);
  }

  public static TimeZoneViewModel newInstance(DataSource.TimeZoneSection timeZoneSection) {
    return new TimeZoneViewModel(timeZoneSection);
  }
}
