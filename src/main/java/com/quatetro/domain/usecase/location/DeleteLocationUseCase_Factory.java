/*
 * Dagger Factory that builds DeleteLocationUseCase from a DataSource.LocationSection held behind a
 * Provider; get() resolves the section and hands it to newInstance.
 */
package com.quatetro.domain.usecase.location;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteLocationUseCase_Factory implements Factory<DeleteLocationUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  public DeleteLocationUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
  }

  @Override
  public DeleteLocationUseCase get() {
    // A new DeleteLocationUseCase is made per call; the factory holds only the provider and keeps
    // no other state.
    return newInstance(locationSectionProvider.get());
  }

  public static DeleteLocationUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider) {
    return new DeleteLocationUseCase_Factory(locationSectionProvider);
  }

  public static DeleteLocationUseCase newInstance(DataSource.LocationSection locationSection) {
    return new DeleteLocationUseCase(locationSection);
  }
}
