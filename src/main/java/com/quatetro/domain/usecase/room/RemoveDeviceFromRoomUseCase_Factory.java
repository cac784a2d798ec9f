/*
 * Supplies RemoveDeviceFromRoomUseCase objects to Dagger from one room-section provider. The
 * provider is read only when get() runs, and each call builds a new use case through newInstance.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveDeviceFromRoomUseCase_Factory implements Factory<RemoveDeviceFromRoomUseCase> {
  private final Provider<DataSource.RoomSection> roomSectionProvider;

  public RemoveDeviceFromRoomUseCase_Factory(Provider<DataSource.RoomSection> roomSectionProvider) {
    this.roomSectionProvider = roomSectionProvider;
  }

  @Override
  public RemoveDeviceFromRoomUseCase get() {
    return newInstance(roomSectionProvider.get());
  }

  public static RemoveDeviceFromRoomUseCase_Factory create(
      Provider<DataSource.RoomSection> roomSectionProvider) {
    return new RemoveDeviceFromRoomUseCase_Factory(roomSectionProvider);
  }

  public static RemoveDeviceFromRoomUseCase newInstance(DataSource.RoomSection roomSection) {
    return new RemoveDeviceFromRoomUseCase(roomSection);
  }
}
