/*
 * Creates LocationSettingsViewModel objects from five location use cases: get, create, update
 * fields, update image and delete. The constructor stores one provider per use case. get() draws a
 * value from each provider and passes them to newInstance, which calls the view model constructor
 * with them in the same order. create is a static shortcut to the constructor.
 */
package com.quatetro.smarthome.ui.screen.main.location;

import com.quatetro.domain.usecase.location.CreateLocationUseCase;
import com.quatetro.domain.usecase.location.DeleteLocationUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.location.UpdateLocationFieldsUseCase;
import com.quatetro.domain.usecase.location.UpdateLocationImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSettingsViewModel_Factory implements Factory<LocationSettingsViewModel> {
  /**
   * There is one provider per constructor argument of the view model, and holding providers delays
   * building the use cases until get() runs.
   */
  private final Provider<GetLocationsUseCase> getLocationsUseCaseProvider;

  private final Provider<CreateLocationUseCase> createLocationUseCaseProvider;

  private final Provider<UpdateLocationFieldsUseCase> updateLocationFieldsUseCaseProvider;

  private final Provider<UpdateLocationImageUseCase> updateLocationImageUseCaseProvider;

  private final Provider<DeleteLocationUseCase> deleteLocationsUseCaseProvider;

  public LocationSettingsViewModel_Factory(
      Provider<GetLocationsUseCase> getLocationsUseCaseProvider,
      Provider<CreateLocationUseCase> createLocationUseCaseProvider,
      Provider<UpdateLocationFieldsUseCase> updateLocationFieldsUseCaseProvider,
      Provider<UpdateLocationImageUseCase> updateLocationImageUseCaseProvider,
      Provider<DeleteLocationUseCase> deleteLocationsUseCaseProvider) {
    this.getLocationsUseCaseProvider = getLocationsUseCaseProvider;
    this.createLocationUseCaseProvider = createLocationUseCaseProvider;
    this.updateLocationFieldsUseCaseProvider = updateLocationFieldsUseCaseProvider;
    this.updateLocationImageUseCaseProvider = updateLocationImageUseCaseProvider;
    this.deleteLocationsUseCaseProvider = deleteLocationsUseCaseProvider;
  }

  @Override
  public LocationSettingsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are read in field order. One
    // get() call reads all five providers once, and two calls give two distinct view models.
    return newInstance(getLocationsUseCaseProvider.get(), createLocationUseCaseProvider.get(), updateLocationFieldsUseCaseProvider.get(), updateLocationImageUseCaseProvider.get(), deleteLocationsUseCaseProvider.get());
  }

  public static LocationSettingsViewModel_Factory create(
      Provider<GetLocationsUseCase> getLocationsUseCaseProvider,
      Provider<CreateLocationUseCase> createLocationUseCaseProvider,
      Provider<UpdateLocationFieldsUseCase> updateLocationFieldsUseCaseProvider,
      Provider<UpdateLocationImageUseCase> updateLocationImageUseCaseProvider,
      Provider<DeleteLocationUseCase> deleteLocationsUseCaseProvider) {
    // The providers are passed on unchanged, and their positions line up with the constructor
    // parameters.
    return new LocationSettingsViewModel_Factory(getLocationsUseCaseProvider, createLocationUseCaseProvider, updateLocationFieldsUseCaseProvider, updateLocationImageUseCaseProvider, deleteLocationsUseCaseProvider);
  }

  /**
   * Lets callers that already hold the use cases build a view model without providers. The five
   * arguments go to the constructor in the order given: get, create, update fields, update image,
   * delete.
   */
  public static LocationSettingsViewModel newInstance(
      GetLocationsUseCase getLocationsUseCase, CreateLocationUseCase createLocationUseCase,
      UpdateLocationFieldsUseCase updateLocationFieldsUseCase,
      UpdateLocationImageUseCase updateLocationImageUseCase,
      DeleteLocationUseCase deleteLocationUseCase) {
    return new LocationSettingsViewModel(getLocationsUseCase, createLocationUseCase, updateLocationFieldsUseCase, updateLocationImageUseCase, deleteLocationUseCase);
  }
}
