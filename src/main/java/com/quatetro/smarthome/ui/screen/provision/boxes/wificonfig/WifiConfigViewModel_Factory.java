/*
 * Supplies WifiConfigViewModel instances to Dagger. Providers for the wifi interactor and the
 * permanent shared preferences are stored once, and each get() resolves both and hands them to
 * newInstance, the only place in this class that calls the view model's constructor.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig;

import com.quatetro.data.local.sharedpreference.PermanentSharedPreferencesProvider;
import com.quatetro.domain.contract.wifi.WifiInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiConfigViewModel_Factory implements Factory<WifiConfigViewModel> {
  private final Provider<WifiInteractor> wifiInteractorProvider;

  private final Provider<PermanentSharedPreferencesProvider> sharedPrefsProvider;

  public WifiConfigViewModel_Factory(Provider<WifiInteractor> wifiInteractorProvider,
      Provider<PermanentSharedPreferencesProvider> sharedPrefsProvider) {
    this.wifiInteractorProvider = wifiInteractorProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * Calls wifiInteractorProvider before sharedPrefsProvider, matching the constructor's parameter
   * order, and caches nothing from one call for the next.
   */
  @Override
  public WifiConfigViewModel get() {
    return newInstance(wifiInteractorProvider.get(), sharedPrefsProvider.get());
  }

  public static WifiConfigViewModel_Factory create(Provider<WifiInteractor> wifiInteractorProvider,
      Provider<PermanentSharedPreferencesProvider> sharedPrefsProvider) {
    return new WifiConfigViewModel_Factory(wifiInteractorProvider, sharedPrefsProvider);
  }

  public static WifiConfigViewModel newInstance(WifiInteractor wifiInteractor,
      PermanentSharedPreferencesProvider sharedPrefs) {
    return new WifiConfigViewModel(wifiInteractor, sharedPrefs);
  }
}
