/*
 * Fills the injectable fields of a SelectDeviceTypeActivity from five providers that are stored at
 * construction. injectMembers asks each provider for one value. It passes the first three to the
 * shared base-activity injector, then sets the activity's own two fields through the static
 * helpers below. The providers are read only inside injectMembers, not when the injector is built,
 * so one injector can fill any number of activity instances.
 */
package com.quatetro.smarthome.ui.screen.provision.type;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDeviceTypeActivity_MembersInjector implements MembersInjector<SelectDeviceTypeActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  /**
   * No argument is checked for null here. A null provider fails with a NullPointerException only
   * later, when injectMembers calls get on it.
   */
  public SelectDeviceTypeActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.productFlavorDataProvider = productFlavorDataProvider;
  }

  public static MembersInjector<SelectDeviceTypeActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    return new SelectDeviceTypeActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, featureToggleProvider, productFlavorDataProvider);
  }

  @Override
  public void injectMembers(SelectDeviceTypeActivity instance) {
    // Base-class fields are filled first through the base injector's static helpers, and the
    // activity's own fields follow. If any get call throws, every field after it in this sequence
    // stays unset.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
    injectProductFlavorDataProvider(instance, productFlavorDataProvider.get());
  }

  /**
   * Public and static so other code can set this one field without building a whole injector. It
   * assigns the field directly, so the field cannot be private, and a null value is stored as is.
   */
  public static void injectFeatureToggleProvider(SelectDeviceTypeActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  public static void injectProductFlavorDataProvider(SelectDeviceTypeActivity instance,
      ProductFlavorDataProvider productFlavorDataProvider) {
    instance.productFlavorDataProvider = productFlavorDataProvider;
  }
}
