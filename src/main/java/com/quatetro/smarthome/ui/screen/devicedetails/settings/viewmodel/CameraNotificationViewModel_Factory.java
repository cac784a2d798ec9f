/*
 * Builds CameraNotificationViewModel objects whose only constructor dependency is the camera data
 * section. get resolves the stored provider and passes the result to newInstance, so each call
 * yields a new view model.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraNotificationViewModel_Factory implements Factory<CameraNotificationViewModel> {
  private final Provider<DataSource.CameraSection> cameraSectionProvider;

  public CameraNotificationViewModel_Factory(Provider<DataSource.CameraSection> cameraSectionProvider) {
    this.cameraSectionProvider = cameraSectionProvider;
  }

  @Override
  public CameraNotificationViewModel get() {
    return newInstance(cameraSectionProvider.get());
  }

  public static CameraNotificationViewModel_Factory create(
      Provider<DataSource.CameraSection> cameraSectionProvider) {
    return new CameraNotificationViewModel_Factory(cameraSectionProvider);
  }

  /**
   * Usable without any provider when a camera section is already at hand.
   */
  public static CameraNotificationViewModel newInstance(DataSource.CameraSection cameraSection) {
    return new CameraNotificationViewModel(cameraSection);
  }
}
