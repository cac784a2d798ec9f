/*
 * Fills the injectable fields of an AccountsBottomSheet after the sheet has been constructed,
 * taking each dependency from its own Provider. The view-model factory and image loader are fields
 * the sheet inherits, so they go through MvvmBottomSheet_MembersInjector's static setters; only
 * the adapter is set in this class. Each call to injectMembers asks every provider afresh, so
 * whether sheets share an instance depends on how each provider is scoped.
 */
package com.quatetro.smarthome.ui.screen.sheets.accounts;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet_MembersInjector;
import com.quatetro.smarthome.ui.screen.sheets.accounts.list.AccountsListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsBottomSheet_MembersInjector implements MembersInjector<AccountsBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AccountsListAdapter> adapterProvider;

  public AccountsBottomSheet_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AccountsListAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AccountsBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AccountsListAdapter> adapterProvider) {
    return new AccountsBottomSheet_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AccountsBottomSheet instance) {
    // Inherited members are set first, in the parent injector's order, and the sheet's own adapter
    // comes last.
    MvvmBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvvmBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(AccountsBottomSheet instance, AccountsListAdapter adapter) {
    // A direct field write with no null check, so the adapter field must be visible from this
    // package.
    instance.adapter = adapter;
  }
}
