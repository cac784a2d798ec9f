/*
 * Constructs RoomSettingsViewModel objects from five room use cases: create, delete, image update,
 * name update and lookup by id. The constructor and create store one provider per use case. get
 * resolves all five and routes them through newInstance, which is the only place in this class
 * where the view model constructor is called.
 */
package com.quatetro.smarthome.ui.screen.shared.roomsettings;

import com.quatetro.domain.usecase.room.CreateRoomUseCase;
import com.quatetro.domain.usecase.room.DeleteRoomUseCase;
import com.quatetro.domain.usecase.room.GetRoomByIdUseCase;
import com.quatetro.domain.usecase.room.UpdateRoomImageUseCase;
import com.quatetro.domain.usecase.room.UpdateRoomNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomSettingsViewModel_Factory implements Factory<RoomSettingsViewModel> {
  private final Provider<CreateRoomUseCase> createRoomUseCaseProvider;

  private final Provider<DeleteRoomUseCase> deleteRoomProvider;

  private final Provider<UpdateRoomImageUseCase> updateRoomImageProvider;

  private final Provider<UpdateRoomNameUseCase> updateRoomNameProvider;

  private final Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider;

  public RoomSettingsViewModel_Factory(Provider<CreateRoomUseCase> createRoomUseCaseProvider,
      Provider<DeleteRoomUseCase> deleteRoomProvider,
      Provider<UpdateRoomImageUseCase> updateRoomImageProvider,
      Provider<UpdateRoomNameUseCase> updateRoomNameProvider,
      Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider) {
    this.createRoomUseCaseProvider = createRoomUseCaseProvider;
    this.deleteRoomProvider = deleteRoomProvider;
    this.updateRoomImageProvider = updateRoomImageProvider;
    this.updateRoomNameProvider = updateRoomNameProvider;
    this.getRoomByIdUseCaseProvider = getRoomByIdUseCaseProvider;
  }

  /**
   * Each call queries all five providers in argument order and returns a distinct
   * RoomSettingsViewModel; nothing is cached here.
   */
  @Override
  public RoomSettingsViewModel get() {
    return newInstance(createRoomUseCaseProvider.get(), deleteRoomProvider.get(), updateRoomImageProvider.get(), updateRoomNameProvider.get(), getRoomByIdUseCaseProvider.get());
  }

  public static RoomSettingsViewModel_Factory create(
      Provider<CreateRoomUseCase> createRoomUseCaseProvider,
      Provider<DeleteRoomUseCase> deleteRoomProvider,
      Provider<UpdateRoomImageUseCase> updateRoomImageProvider,
      Provider<UpdateRoomNameUseCase> updateRoomNameProvider,
      Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider) {
    return new RoomSettingsViewModel_Factory(createRoomUseCaseProvider, deleteRoomProvider, updateRoomImageProvider, updateRoomNameProvider, getRoomByIdUseCaseProvider);
  }

  /**
   * The five use cases are passed to the view model constructor by position, so this parameter
   * order must match it. All five types differ, so a misordered argument is caught at compile time
   * rather than producing a view model wired to the wrong use case.
   */
  public static RoomSettingsViewModel newInstance(CreateRoomUseCase createRoomUseCase,
      DeleteRoomUseCase deleteRoom, UpdateRoomImageUseCase updateRoomImage,
      UpdateRoomNameUseCase updateRoomNameUseCase, GetRoomByIdUseCase getRoomByIdUseCase) {
    return new RoomSettingsViewModel(createRoomUseCase, deleteRoom, updateRoomImage, updateRoomNameUseCase, getRoomByIdUseCase);
  }
}
