/*
 * Builds ProvisionGetDeviceTempTokenUseCase objects for dependency injection from three providers
 * held as fields: a location use case, a user use case and a provision data section. The injection
 * container calls create once to wrap the providers, then calls get whenever it needs a use case.
 * get fetches one object from each provider and passes them to newInstance, which calls the
 * constructor. Code that already holds the three dependencies can call newInstance directly and
 * skip the providers.
 */
package com.quatetro.domain.usecase.provision;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionGetDeviceTempTokenUseCase_Factory implements Factory<ProvisionGetDeviceTempTokenUseCase> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<DataSource.ProvisionSection> provisionDataSourceProvider;

  /**
   * Stores the providers without checking them, so a null provider fails with a
   * NullPointerException only when get first asks it for a value.
   */
  public ProvisionGetDeviceTempTokenUseCase_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<DataSource.ProvisionSection> provisionDataSourceProvider) {
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.provisionDataSourceProvider = provisionDataSourceProvider;
  }

  @Override
  public ProvisionGetDeviceTempTokenUseCase get() {
    return newInstance(getCurrentLocationUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), provisionDataSourceProvider.get());
  }

  public static ProvisionGetDeviceTempTokenUseCase_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<DataSource.ProvisionSection> provisionDataSourceProvider) {
    return new ProvisionGetDeviceTempTokenUseCase_Factory(getCurrentLocationUseCaseProvider, getCurrentUserUseCaseProvider, provisionDataSourceProvider);
  }

  public static ProvisionGetDeviceTempTokenUseCase newInstance(
      GetCurrentLocationUseCase getCurrentLocationUseCase, GetCurrentUserUseCase getCurrentUserUseCase,
      DataSource.ProvisionSection provisionDataSource) {
    return new ProvisionGetDeviceTempTokenUseCase(getCurrentLocationUseCase, getCurrentUserUseCase, provisionDataSource);
  }
}
