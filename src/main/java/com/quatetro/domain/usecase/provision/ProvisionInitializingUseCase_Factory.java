/*
 * Builds ProvisionInitializingUseCase objects from four providers: a provision data section, the
 * temp-token use case, the owner-check use case and a location use case. get asks each provider
 * for one object, in the order of the constructor arguments, and hands them to newInstance, which
 * calls the constructor. Each get therefore returns a new use case, while the providers decide
 * whether their own objects are shared or fresh. Because dagger.internal.Factory is itself a
 * Provider, the temp-token provider here can be a ProvisionGetDeviceTempTokenUseCase_Factory,
 * which chains the two builds.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionInitializingUseCase_Factory implements Factory<ProvisionInitializingUseCase> {
  private final Provider<DataSource.ProvisionSection> provisionSectionProvider;

  private final Provider<ProvisionGetDeviceTempTokenUseCase> getDeviceTempTokenUserCaseProvider;

  private final Provider<ProvisionCheckCurrentUserOwnerUseCase> checkCurrentUserOwnerUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> currentLocationUseCaseProvider;

  public ProvisionInitializingUseCase_Factory(
      Provider<DataSource.ProvisionSection> provisionSectionProvider,
      Provider<ProvisionGetDeviceTempTokenUseCase> getDeviceTempTokenUserCaseProvider,
      Provider<ProvisionCheckCurrentUserOwnerUseCase> checkCurrentUserOwnerUseCaseProvider,
      Provider<GetCurrentLocationUseCase> currentLocationUseCaseProvider) {
    this.provisionSectionProvider = provisionSectionProvider;
    this.getDeviceTempTokenUserCaseProvider = getDeviceTempTokenUserCaseProvider;
    this.checkCurrentUserOwnerUseCaseProvider = checkCurrentUserOwnerUseCaseProvider;
    this.currentLocationUseCaseProvider = currentLocationUseCaseProvider;
  }

  /**
   * Java evaluates the four provider calls left to right, so if one throws, the providers after it
   * are never asked and no use case is made.
   */
  @Override
  public ProvisionInitializingUseCase get() {
    return newInstance(provisionSectionProvider.get(), getDeviceTempTokenUserCaseProvider.get(), checkCurrentUserOwnerUseCaseProvider.get(), currentLocationUseCaseProvider.get());
  }

  public static ProvisionInitializingUseCase_Factory create(
      Provider<DataSource.ProvisionSection> provisionSectionProvider,
      Provider<ProvisionGetDeviceTempTokenUseCase> getDeviceTempTokenUserCaseProvider,
      Provider<ProvisionCheckCurrentUserOwnerUseCase> checkCurrentUserOwnerUseCaseProvider,
      Provider<GetCurrentLocationUseCase> currentLocationUseCaseProvider) {
    return new ProvisionInitializingUseCase_Factory(provisionSectionProvider, getDeviceTempTokenUserCaseProvider, checkCurrentUserOwnerUseCaseProvider, currentLocationUseCaseProvider);
  }

  public static ProvisionInitializingUseCase newInstance(
      DataSource.ProvisionSection provisionSection,
      ProvisionGetDeviceTempTokenUseCase getDeviceTempTokenUserCase,
      ProvisionCheckCurrentUserOwnerUseCase checkCurrentUserOwnerUseCase,
      GetCurrentLocationUseCase currentLocationUseCase) {
    return new ProvisionInitializingUseCase(provisionSection, getDeviceTempTokenUserCase, checkCurrentUserOwnerUseCase, currentLocationUseCase);
  }
}
