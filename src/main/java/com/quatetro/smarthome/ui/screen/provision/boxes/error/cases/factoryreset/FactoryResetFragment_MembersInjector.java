/*
 * Fills the injectable fields of an existing FactoryResetFragment. The constructor or create
 * stores two providers. injectMembers then takes one value from each and writes it into the
 * fragment: first the view model factory, through the base fragment's injector, then the product
 * flavor data provider, straight into the fragment's own field. Each call to injectMembers asks
 * both providers again.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FactoryResetFragment_MembersInjector implements MembersInjector<FactoryResetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  public FactoryResetFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.productFlavorDataProvider = productFlavorDataProvider;
  }

  public static MembersInjector<FactoryResetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    return new FactoryResetFragment_MembersInjector(viewModelFactoryProvider, productFlavorDataProvider);
  }

  @Override
  public void injectMembers(FactoryResetFragment instance) {
    // Delegates to the base fragment's injector so that the inherited field is set by the injector
    // of the class that declares it.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectProductFlavorDataProvider(instance, productFlavorDataProvider.get());
  }

  /**
   * Static so that it can be called without an injector instance; the direct assignment needs the
   * fragment's field to be non-private and visible from this package.
   */
  public static void injectProductFlavorDataProvider(FactoryResetFragment instance,
      ProductFlavorDataProvider productFlavorDataProvider) {
    instance.productFlavorDataProvider = productFlavorDataProvider;
  }
}
