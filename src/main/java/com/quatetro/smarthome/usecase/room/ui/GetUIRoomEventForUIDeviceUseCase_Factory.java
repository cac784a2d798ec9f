/*
 * Produces GetUIRoomEventForUIDeviceUseCase objects from a history section and an
 * ImpactEventToUIHistoryEventMapper. The factory keeps only providers for the two. get resolves
 * them at call time, and newInstance forwards them in constructor order, history section first and
 * mapper second.
 */
package com.quatetro.smarthome.usecase.room.ui;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUIRoomEventForUIDeviceUseCase_Factory implements Factory<GetUIRoomEventForUIDeviceUseCase> {
  private final Provider<DataSource.HistorySection> historySectionProvider;

  private final Provider<ImpactEventToUIHistoryEventMapper> mapperProvider;

  public GetUIRoomEventForUIDeviceUseCase_Factory(
      Provider<DataSource.HistorySection> historySectionProvider,
      Provider<ImpactEventToUIHistoryEventMapper> mapperProvider) {
    this.historySectionProvider = historySectionProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetUIRoomEventForUIDeviceUseCase get() {
    // Each call returns a distinct use case, since newInstance always uses new. The dependencies
    // may still be shared if their providers return the same object.
    return newInstance(historySectionProvider.get(), mapperProvider.get());
  }

  public static GetUIRoomEventForUIDeviceUseCase_Factory create(
      Provider<DataSource.HistorySection> historySectionProvider,
      Provider<ImpactEventToUIHistoryEventMapper> mapperProvider) {
    return new GetUIRoomEventForUIDeviceUseCase_Factory(historySectionProvider, mapperProvider);
  }

  public static GetUIRoomEventForUIDeviceUseCase newInstance(
      DataSource.HistorySection historySection, ImpactEventToUIHistoryEventMapper mapper) {
    return new GetUIRoomEventForUIDeviceUseCase(historySection, mapper);
  }
}
