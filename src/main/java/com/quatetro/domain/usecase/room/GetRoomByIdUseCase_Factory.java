/*
 * Supplies GetRoomByIdUseCase objects to Dagger from one room-section provider, resolved on each
 * get(). newInstance builds the use case directly from a section already in hand.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomByIdUseCase_Factory implements Factory<GetRoomByIdUseCase> {
  private final Provider<DataSource.RoomSection> roomSectionProvider;

  public GetRoomByIdUseCase_Factory(Provider<DataSource.RoomSection> roomSectionProvider) {
    this.roomSectionProvider = roomSectionProvider;
  }

  @Override
  public GetRoomByIdUseCase get() {
    return newInstance(roomSectionProvider.get());
  }

  public static GetRoomByIdUseCase_Factory create(
      Provider<DataSource.RoomSection> roomSectionProvider) {
    return new GetRoomByIdUseCase_Factory(roomSectionProvider);
  }

  public static GetRoomByIdUseCase newInstance(DataSource.RoomSection roomSection) {
    return new GetRoomByIdUseCase(roomSection);
  }
}
