/*
 * Supplies ProvisionCheckCurrentUserOwnerUseCase objects that depend only on the provisioning data
 * section, which is fetched from its provider each time get() runs.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionCheckCurrentUserOwnerUseCase_Factory implements Factory<ProvisionCheckCurrentUserOwnerUseCase> {
  private final Provider<DataSource.ProvisionSection> provisionSectionProvider;

  public ProvisionCheckCurrentUserOwnerUseCase_Factory(
      Provider<DataSource.ProvisionSection> provisionSectionProvider) {
    // Kept unresolved. A null provider is stored without complaint and only raises a
    // NullPointerException on the first get().
    this.provisionSectionProvider = provisionSectionProvider;
  }

  @Override
  public ProvisionCheckCurrentUserOwnerUseCase get() {
    return newInstance(provisionSectionProvider.get());
  }

  public static ProvisionCheckCurrentUserOwnerUseCase_Factory create(
      Provider<DataSource.ProvisionSection> provisionSectionProvider) {
    return new ProvisionCheckCurrentUserOwnerUseCase_Factory(provisionSectionProvider);
  }

  public static ProvisionCheckCurrentUserOwnerUseCase newInstance(
      DataSource.ProvisionSection provisionSection) {
    // Returns a new use case on every call, never a shared one.
    return new ProvisionCheckCurrentUserOwnerUseCase(provisionSection);
  }
}
