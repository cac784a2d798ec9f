/*
 * Builds ProvisionActivateDeviceUseCase from three inputs: the provisioning data section, the use
 * case that refreshes locations and the use case that looks up a device by its device id. The two
 * use case dependencies come from the device and location packages, so this factory links the
 * provision package to both. Each get() call constructs one new activation use case. The factory
 * itself holds only the three providers and no other state.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionActivateDeviceUseCase_Factory implements Factory<ProvisionActivateDeviceUseCase> {
  private final Provider<DataSource.ProvisionSection> provisionSectionProvider;

  private final Provider<RefreshLocationsUseCase> refreshLocationsProvider;

  private final Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider;

  public ProvisionActivateDeviceUseCase_Factory(
      Provider<DataSource.ProvisionSection> provisionSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsProvider,
      Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider) {
    this.provisionSectionProvider = provisionSectionProvider;
    this.refreshLocationsProvider = refreshLocationsProvider;
    this.getDeviceByDeviceIdProvider = getDeviceByDeviceIdProvider;
  }

  @Override
  public ProvisionActivateDeviceUseCase get() {
    // Providers are read in constructor order: provision section, location refresh, then device
    // lookup. If one of them throws, construction stops before the later ones are queried.
    return newInstance(provisionSectionProvider.get(), refreshLocationsProvider.get(), getDeviceByDeviceIdProvider.get());
  }

  public static ProvisionActivateDeviceUseCase_Factory create(
      Provider<DataSource.ProvisionSection> provisionSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsProvider,
      Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider) {
    return new ProvisionActivateDeviceUseCase_Factory(provisionSectionProvider, refreshLocationsProvider, getDeviceByDeviceIdProvider);
  }

  public static ProvisionActivateDeviceUseCase newInstance(
      DataSource.ProvisionSection provisionSection, RefreshLocationsUseCase refreshLocations,
      GetDeviceByDeviceIdUseCase getDeviceByDeviceId) {
    return new ProvisionActivateDeviceUseCase(provisionSection, refreshLocations, getDeviceByDeviceId);
  }
}
