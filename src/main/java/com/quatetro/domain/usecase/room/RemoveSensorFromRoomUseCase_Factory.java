/*
 * Builds RemoveSensorFromRoomUseCase objects for Dagger from one room-section provider. The
 * provider is queried on each get(), not at construction, and newInstance wraps the section in a
 * new use case.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveSensorFromRoomUseCase_Factory implements Factory<RemoveSensorFromRoomUseCase> {
  private final Provider<DataSource.RoomSection> roomSectionProvider;

  public RemoveSensorFromRoomUseCase_Factory(
      Provider<DataSource.RoomSection> roomSectionProvider) {
    this.roomSectionProvider = roomSectionProvider;
  }

  @Override
  public RemoveSensorFromRoomUseCase get() {
    return newInstance(roomSectionProvider.get());
  }

  public static RemoveSensorFromRoomUseCase_Factory create(
      Provider<DataSource.RoomSection> roomSectionProvider) {
    return new RemoveSensorFromRoomUseCase_Factory(roomSectionProvider);
  }

  public static RemoveSensorFromRoomUseCase newInstance(DataSource.RoomSection roomSection) {
    return new RemoveSensorFromRoomUseCase(roomSection);
  }
}
