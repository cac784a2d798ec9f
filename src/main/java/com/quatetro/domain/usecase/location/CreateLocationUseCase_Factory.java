/*
 * Dagger Factory for CreateLocationUseCase, which needs three dependencies: a
 * DataSource.LocationSection, a RefreshLocationsUseCase and a DataSource.UploadImageSection. The
 * providers are held in final fields and queried in that order on each get(), then newInstance
 * passes them to the constructor. The RefreshLocationsUseCase provider can be
 * RefreshLocationsUseCase_Factory, which itself needs location and scenarios sections.
 */
package com.quatetro.domain.usecase.location;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLocationUseCase_Factory implements Factory<CreateLocationUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider;

  private final Provider<DataSource.UploadImageSection> uploadImageSectionProvider;

  public CreateLocationUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider,
      Provider<DataSource.UploadImageSection> uploadImageSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.refreshLocationsUseCaseProvider = refreshLocationsUseCaseProvider;
    this.uploadImageSectionProvider = uploadImageSectionProvider;
  }

  @Override
  public CreateLocationUseCase get() {
    // Building the RefreshLocationsUseCase happens between fetching the location and upload
    // sections, so its own providers run in the middle of this call.
    return newInstance(locationSectionProvider.get(), refreshLocationsUseCaseProvider.get(), uploadImageSectionProvider.get());
  }

  public static CreateLocationUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider,
      Provider<DataSource.UploadImageSection> uploadImageSectionProvider) {
    return new CreateLocationUseCase_Factory(locationSectionProvider, refreshLocationsUseCaseProvider, uploadImageSectionProvider);
  }

  /**
   * rluc is the RefreshLocationsUseCase; argument order must match the constructor's.
   */
  public static CreateLocationUseCase newInstance(DataSource.LocationSection locationSection,
      RefreshLocationsUseCase rluc, DataSource.UploadImageSection uploadImageSection) {
    return new CreateLocationUseCase(locationSection, rluc, uploadImageSection);
  }
}
