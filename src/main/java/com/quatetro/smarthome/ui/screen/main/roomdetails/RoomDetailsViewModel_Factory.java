/*
 * Builds RoomDetailsViewModel objects on demand: get() pulls one GetRoomByIdUseCase from the
 * stored provider and passes it to newInstance, which calls the view model constructor directly.
 */
package com.quatetro.smarthome.ui.screen.main.roomdetails;

import com.quatetro.domain.usecase.room.GetRoomByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomDetailsViewModel_Factory implements Factory<RoomDetailsViewModel> {
  /**
   * Queried once per get() call and never cached here, so whether the use case is shared or fresh
   * depends entirely on what this provider returns.
   */
  private final Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider;

  public RoomDetailsViewModel_Factory(Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider) {
    this.getRoomByIdUseCaseProvider = getRoomByIdUseCaseProvider;
  }

  @Override
  public RoomDetailsViewModel get() {
    return newInstance(getRoomByIdUseCaseProvider.get());
  }

  public static RoomDetailsViewModel_Factory create(
      Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider) {
    return new RoomDetailsViewModel_Factory(getRoomByIdUseCaseProvider);
  }

  public static RoomDetailsViewModel newInstance(GetRoomByIdUseCase getRoomByIdUseCase) {
    return new RoomDetailsViewModel(getRoomByIdUseCase);
  }
}
