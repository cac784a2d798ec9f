/*
 * Fills the routerSection field of an already constructed StopSirenBroadcastReceiver with a
 * DataSource.RouterSection from the injected provider. The field is assigned directly, so it must
 * be visible to this package, and it stays unset until injectMembers runs.
 */
package com.quatetro.smarthome.notification;

import com.quatetro.domain.contract.data.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopSirenBroadcastReceiver_MembersInjector implements MembersInjector<StopSirenBroadcastReceiver> {
  private final Provider<DataSource.RouterSection> routerSectionProvider;

  public StopSirenBroadcastReceiver_MembersInjector(
      Provider<DataSource.RouterSection> routerSectionProvider) {
    this.routerSectionProvider = routerSectionProvider;
  }

  public static MembersInjector<StopSirenBroadcastReceiver> create(
      Provider<DataSource.RouterSection> routerSectionProvider) {
    return new StopSirenBroadcastReceiver_MembersInjector(routerSectionProvider);
  }

  @Override
  public void injectMembers(StopSirenBroadcastReceiver instance) {
    injectRouterSection(instance, routerSectionProvider.get());
  }

  public static void injectRouterSection(StopSirenBroadcastReceiver instance,
      DataSource.RouterSection routerSection) {
    // Plain field write that overwrites any earlier value; a null argument is stored as is.
    instance.routerSection = routerSection;
  }
}
