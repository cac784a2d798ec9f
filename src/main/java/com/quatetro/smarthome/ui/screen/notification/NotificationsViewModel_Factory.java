/*
 * Supplies NotificationsViewModel objects wired with ten collaborators. These are use cases to
 * list, clear, remove, mark as read and count unread notifications, a device-details lookup, the
 * notifications data section, an impact-event mapper, the current-location use case and a scenario
 * list use case. The constructor or create stores one provider per collaborator. get() fetches a
 * value from each in a fixed order and passes them to newInstance, which forwards them unchanged
 * to the view model's constructor. Nothing is shared between calls except the stored providers.
 */
package com.quatetro.smarthome.ui.screen.notification;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.notifications.ClearNotificationsUseCase;
import com.quatetro.domain.usecase.notifications.GetAllNotificationUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountUseCase;
import com.quatetro.domain.usecase.notifications.MarkAsReadNotificationsUseCase;
import com.quatetro.domain.usecase.notifications.RemoveNotificationUseCase;
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<GetAllNotificationUseCase> getNotificationUseCaseProvider;

  private final Provider<ClearNotificationsUseCase> clearAllUseCaseProvider;

  private final Provider<RemoveNotificationUseCase> removeUseCaseProvider;

  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider;

  private final Provider<MarkAsReadNotificationsUseCase> markAsReadUseCaseProvider;

  private final Provider<DataSource.NotificationsSection> notificationsSectionProvider;

  private final Provider<ImpactEventToUIHistoryEventMapper> mapperProvider;

  private final Provider<GetUnReadNotificationsCountUseCase> getUnReadCountProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<GetScenariosUIUseCase> getListOfSimpleProvider;

  /**
   * The parameter order here is also the order of the stored fields and of the values passed on in
   * get(). Keep all three in step when adding a dependency.
   */
  public NotificationsViewModel_Factory(
      Provider<GetAllNotificationUseCase> getNotificationUseCaseProvider,
      Provider<ClearNotificationsUseCase> clearAllUseCaseProvider,
      Provider<RemoveNotificationUseCase> removeUseCaseProvider,
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider,
      Provider<MarkAsReadNotificationsUseCase> markAsReadUseCaseProvider,
      Provider<DataSource.NotificationsSection> notificationsSectionProvider,
      Provider<ImpactEventToUIHistoryEventMapper> mapperProvider,
      Provider<GetUnReadNotificationsCountUseCase> getUnReadCountProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<GetScenariosUIUseCase> getListOfSimpleProvider) {
    this.getNotificationUseCaseProvider = getNotificationUseCaseProvider;
    this.clearAllUseCaseProvider = clearAllUseCaseProvider;
    this.removeUseCaseProvider = removeUseCaseProvider;
    this.getDeviceDetailsProvider = getDeviceDetailsProvider;
    this.markAsReadUseCaseProvider = markAsReadUseCaseProvider;
    this.notificationsSectionProvider = notificationsSectionProvider;
    this.mapperProvider = mapperProvider;
    this.getUnReadCountProvider = getUnReadCountProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.getListOfSimpleProvider = getListOfSimpleProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Each call reads all ten providers from left to right, so a provider that throws stops
    // construction before the view model exists. A new view model is returned every time.
    return newInstance(getNotificationUseCaseProvider.get(), clearAllUseCaseProvider.get(), removeUseCaseProvider.get(), getDeviceDetailsProvider.get(), markAsReadUseCaseProvider.get(), notificationsSectionProvider.get(), mapperProvider.get(), getUnReadCountProvider.get(), getCurrentLocationProvider.get(), getListOfSimpleProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<GetAllNotificationUseCase> getNotificationUseCaseProvider,
      Provider<ClearNotificationsUseCase> clearAllUseCaseProvider,
      Provider<RemoveNotificationUseCase> removeUseCaseProvider,
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider,
      Provider<MarkAsReadNotificationsUseCase> markAsReadUseCaseProvider,
      Provider<DataSource.NotificationsSection> notificationsSectionProvider,
      Provider<ImpactEventToUIHistoryEventMapper> mapperProvider,
      Provider<GetUnReadNotificationsCountUseCase> getUnReadCountProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<GetScenariosUIUseCase> getListOfSimpleProvider) {
    // This only stores the providers; no dependency is fetched until get() is called.
    return new NotificationsViewModel_Factory(getNotificationUseCaseProvider, clearAllUseCaseProvider, removeUseCaseProvider, getDeviceDetailsProvider, markAsReadUseCaseProvider, notificationsSectionProvider, mapperProvider, getUnReadCountProvider, getCurrentLocationProvider, getListOfSimpleProvider);
  }

  public static NotificationsViewModel newInstance(
      GetAllNotificationUseCase getNotificationUseCase,
      ClearNotificationsUseCase clearAllUseCase, RemoveNotificationUseCase removeUseCase,
      GetUIDeviceDetailsByIdNullableUseCase getDeviceDetails,
      MarkAsReadNotificationsUseCase markAsReadUseCase,
      DataSource.NotificationsSection notificationsSection,
      ImpactEventToUIHistoryEventMapper mapper, GetUnReadNotificationsCountUseCase getUnReadCount,
      GetCurrentLocationUseCase getCurrentLocation, GetScenariosUIUseCase getListOfSimple) {
    // Arguments are passed in the order NotificationsViewModel's constructor declares its
    // parameters. Changing that constructor means changing this call, get(), create and the
    // factory constructor together.
    return new NotificationsViewModel(getNotificationUseCase, clearAllUseCase, removeUseCase, getDeviceDetails, markAsReadUseCase, notificationsSection, mapper, getUnReadCount, getCurrentLocation, getListOfSimple);
  }
}
