/*
 * Creates GetPresetsListUseCase objects from the device section, not the camera section used by
 * the other preset factories in this package. The section is fetched when get() runs, not when the
 * factory is built.
 */
package com.quatetro.domain.usecase.presets;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPresetsListUseCase_Factory implements Factory<GetPresetsListUseCase> {
  /**
   * Yields the DataSource.DeviceSection passed to the use case constructor. It is called afresh on
   * every get().
   */
  private final Provider<DataSource.DeviceSection> presetsRepositoryProvider;

  public GetPresetsListUseCase_Factory(
      Provider<DataSource.DeviceSection> presetsRepositoryProvider) {
    this.presetsRepositoryProvider = presetsRepositoryProvider;
  }

  @Override
  public GetPresetsListUseCase get() {
    return newInstance(presetsRepositoryProvider.get());
  }

  public static GetPresetsListUseCase_Factory create(
      Provider<DataSource.DeviceSection> presetsRepositoryProvider) {
    return new GetPresetsListUseCase_Factory(presetsRepositoryProvider);
  }

  public static GetPresetsListUseCase newInstance(
      DataSource.DeviceSection presetsRepository) {
    return new GetPresetsListUseCase(presetsRepository);
  }
}
