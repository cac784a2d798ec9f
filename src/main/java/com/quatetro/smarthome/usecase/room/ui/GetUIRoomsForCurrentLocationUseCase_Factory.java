/*
 * Creates GetUIRoomsForCurrentLocationUseCase objects, which depend on two other use cases: the
 * domain GetRoomsForCurrentLocationUseCase and the GetUIRoomEventForUIDeviceUseCase from this
 * package. Both arrive as providers, so nothing is obtained until get fetches one of each and
 * passes them to newInstance.
 */
package com.quatetro.smarthome.usecase.room.ui;

import com.quatetro.domain.usecase.room.GetRoomsForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUIRoomsForCurrentLocationUseCase_Factory implements Factory<GetUIRoomsForCurrentLocationUseCase> {
  private final Provider<GetRoomsForCurrentLocationUseCase> getRoomsForCurrentLocationUseCaseProvider;

  /**
   * Held as a Provider rather than an instance, so the event use case is only obtained when get
   * runs, not when the factory is built.
   */
  private final Provider<GetUIRoomEventForUIDeviceUseCase> getEventForDeviceProvider;

  public GetUIRoomsForCurrentLocationUseCase_Factory(
      Provider<GetRoomsForCurrentLocationUseCase> getRoomsForCurrentLocationUseCaseProvider,
      Provider<GetUIRoomEventForUIDeviceUseCase> getEventForDeviceProvider) {
    this.getRoomsForCurrentLocationUseCaseProvider = getRoomsForCurrentLocationUseCaseProvider;
    this.getEventForDeviceProvider = getEventForDeviceProvider;
  }

  @Override
  public GetUIRoomsForCurrentLocationUseCase get() {
    return newInstance(getRoomsForCurrentLocationUseCaseProvider.get(), getEventForDeviceProvider.get());
  }

  public static GetUIRoomsForCurrentLocationUseCase_Factory create(
      Provider<GetRoomsForCurrentLocationUseCase> getRoomsForCurrentLocationUseCaseProvider,
      Provider<GetUIRoomEventForUIDeviceUseCase> getEventForDeviceProvider) {
    return new GetUIRoomsForCurrentLocationUseCase_Factory(getRoomsForCurrentLocationUseCaseProvider, getEventForDeviceProvider);
  }

  public static GetUIRoomsForCurrentLocationUseCase newInstance(
      GetRoomsForCurrentLocationUseCase getRoomsForCurrentLocationUseCase,
      GetUIRoomEventForUIDeviceUseCase getEventForDevice) {
    // Argument order must match the use case constructor: the rooms source first, the event use
    // case second.
    return new GetUIRoomsForCurrentLocationUseCase(getRoomsForCurrentLocationUseCase, getEventForDevice);
  }
}
