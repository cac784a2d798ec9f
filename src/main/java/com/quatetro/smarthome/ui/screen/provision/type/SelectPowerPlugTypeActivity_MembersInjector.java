/*
 * Fills the injectable fields of a SelectPowerPlugTypeActivity with the same five dependencies and
 * in the same way as the device-type injector. injectMembers pulls one value from each stored
 * provider at call time. It routes network status, view-model factory and logout use case through
 * BaseActivity_MembersInjector's helpers, then assigns the feature toggle and flavor data fields
 * declared on this activity.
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

public final class SelectPowerPlugTypeActivity_MembersInjector implements MembersInjector<SelectPowerPlugTypeActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  /**
   * The providers are only stored. A null one goes unnoticed until injectMembers calls get on it
   * and throws a NullPointerException.
   */
  public SelectPowerPlugTypeActivity_MembersInjector(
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

  public static MembersInjector<SelectPowerPlugTypeActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    return new SelectPowerPlugTypeActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, featureToggleProvider, productFlavorDataProvider);
  }

  @Override
  public void injectMembers(SelectPowerPlugTypeActivity instance) {
    // Inherited fields are set before the subclass's own. Each get call happens once per
    // injectMembers call, and an exception from any of them leaves the remaining fields untouched.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
    injectProductFlavorDataProvider(instance, productFlavorDataProvider.get());
  }

  /**
   * Static so the single assignment can be reused apart from the injector instance. Writing the
   * field directly means it must be visible to this package, and no null check is made on the
   * value.
   */
  public static void injectFeatureToggleProvider(SelectPowerPlugTypeActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  public static void injectProductFlavorDataProvider(SelectPowerPlugTypeActivity instance,
      ProductFlavorDataProvider productFlavorDataProvider) {
    instance.productFlavorDataProvider = productFlavorDataProvider;
  }
}
