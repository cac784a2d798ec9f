/*
 * Supplies ProvisionForceUpdateOtaUseCase objects that take only the provisioning data section,
 * which is resolved from its provider each time get() is called.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionForceUpdateOtaUseCase_Factory implements Factory<ProvisionForceUpdateOtaUseCase> {
  private final Provider<DataSource.ProvisionSection> provisionSectionProvider;

  public ProvisionForceUpdateOtaUseCase_Factory(
      Provider<DataSource.ProvisionSection> provisionSectionProvider) {
    this.provisionSectionProvider = provisionSectionProvider;
  }

  @Override
  public ProvisionForceUpdateOtaUseCase get() {
    // Nothing is cached between calls, so every invocation repeats the provider lookup and builds
    // a separate use case.
    return newInstance(provisionSectionProvider.get());
  }

  public static ProvisionForceUpdateOtaUseCase_Factory create(
      Provider<DataSource.ProvisionSection> provisionSectionProvider) {
    return new ProvisionForceUpdateOtaUseCase_Factory(provisionSectionProvider);
  }

  /**
   * Static path for callers that already hold a provisioning section and need no factory object.
   */
  public static ProvisionForceUpdateOtaUseCase newInstance(
      DataSource.ProvisionSection provisionSection) {
    return new ProvisionForceUpdateOtaUseCase(provisionSection);
  }
}
