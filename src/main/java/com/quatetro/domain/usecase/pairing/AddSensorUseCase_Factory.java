/*
 * Assembles AddSensorUseCase objects for Dagger's Factory contract from three providers: a
 * RenameSensorUseCase provider, a SetSensorImageUseCase provider and a provider of the room
 * section of DataSource. The constructor and create() only store these providers. get() resolves
 * all three in the constructor's parameter order and passes the results to newInstance, which
 * calls the constructor.
 */
package com.quatetro.domain.usecase.pairing;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.device.RenameSensorUseCase;
import com.quatetro.domain.usecase.device.SetSensorImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSensorUseCase_Factory implements Factory<AddSensorUseCase> {
  private final Provider<RenameSensorUseCase> renameSensorProvider;

  private final Provider<SetSensorImageUseCase> setSensorImageProvider;

  private final Provider<DataSource.RoomSection> roomSectionProvider;

  public AddSensorUseCase_Factory(Provider<RenameSensorUseCase> renameSensorProvider,
      Provider<SetSensorImageUseCase> setSensorImageProvider,
      Provider<DataSource.RoomSection> roomSectionProvider) {
    this.renameSensorProvider = renameSensorProvider;
    this.setSensorImageProvider = setSensorImageProvider;
    this.roomSectionProvider = roomSectionProvider;
  }

  @Override
  public AddSensorUseCase get() {
    // The two dependent use cases come from their own providers on each call rather than being
    // held here, so this factory never shares them between results by itself.
    return newInstance(renameSensorProvider.get(), setSensorImageProvider.get(), roomSectionProvider.get());
  }

  public static AddSensorUseCase_Factory create(Provider<RenameSensorUseCase> renameSensorProvider,
      Provider<SetSensorImageUseCase> setSensorImageProvider,
      Provider<DataSource.RoomSection> roomSectionProvider) {
    return new AddSensorUseCase_Factory(renameSensorProvider, setSensorImageProvider, roomSectionProvider);
  }

  public static AddSensorUseCase newInstance(RenameSensorUseCase renameSensorUseCase, SetSensorImageUseCase setSensorImageUseCase, DataSource.RoomSection roomSection) {
    return new AddSensorUseCase(renameSensorUseCase, setSensorImageUseCase, roomSection);
  }
}
