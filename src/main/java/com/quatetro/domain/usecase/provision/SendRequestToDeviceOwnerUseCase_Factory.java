/*
 * Builds SendRequestToDeviceOwnerUseCase objects from one provider of the provision data section.
 * get asks the provider for a section each time and passes it to newInstance, which calls the
 * constructor. create only wraps the provider in a new factory, and newInstance serves callers
 * that already hold a section.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendRequestToDeviceOwnerUseCase_Factory implements Factory<SendRequestToDeviceOwnerUseCase> {
  private final Provider<DataSource.ProvisionSection> provisionSectionProvider;

  public SendRequestToDeviceOwnerUseCase_Factory(
      Provider<DataSource.ProvisionSection> provisionSectionProvider) {
    this.provisionSectionProvider = provisionSectionProvider;
  }

  @Override
  public SendRequestToDeviceOwnerUseCase get() {
    return newInstance(provisionSectionProvider.get());
  }

  public static SendRequestToDeviceOwnerUseCase_Factory create(
      Provider<DataSource.ProvisionSection> provisionSectionProvider) {
    return new SendRequestToDeviceOwnerUseCase_Factory(provisionSectionProvider);
  }

  public static SendRequestToDeviceOwnerUseCase newInstance(DataSource.ProvisionSection provisionSection) {
    return new SendRequestToDeviceOwnerUseCase(provisionSection);
  }
}
