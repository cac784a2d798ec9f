/*
 * Dagger Factory for UpdateLocationImageUseCase, built from a DataSource.UploadImageSection and a
 * RefreshLocationsUseCase rather than a location section. Each get() resolves the upload provider
 * first, then the refresh provider, and passes both to newInstance.
 */
package com.quatetro.domain.usecase.location;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLocationImageUseCase_Factory implements Factory<UpdateLocationImageUseCase> {
  private final Provider<DataSource.UploadImageSection> uploadImageSectionProvider;

  private final Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider;

  public UpdateLocationImageUseCase_Factory(
      Provider<DataSource.UploadImageSection> uploadImageSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider) {
    this.uploadImageSectionProvider = uploadImageSectionProvider;
    this.refreshLocationsUseCaseProvider = refreshLocationsUseCaseProvider;
  }

  @Override
  public UpdateLocationImageUseCase get() {
    // A Provider<RefreshLocationsUseCase> such as RefreshLocationsUseCase_Factory builds a new
    // refresh use case on every call, so each use case returned here gets its own.
    return newInstance(uploadImageSectionProvider.get(), refreshLocationsUseCaseProvider.get());
  }

  public static UpdateLocationImageUseCase_Factory create(
      Provider<DataSource.UploadImageSection> uploadImageSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider) {
    return new UpdateLocationImageUseCase_Factory(uploadImageSectionProvider, refreshLocationsUseCaseProvider);
  }

  /**
   * rluc is the RefreshLocationsUseCase; parameter order follows the constructor.
   */
  public static UpdateLocationImageUseCase newInstance(
      DataSource.UploadImageSection uploadImageSection, RefreshLocationsUseCase rluc) {
    return new UpdateLocationImageUseCase(uploadImageSection, rluc);
  }
}
