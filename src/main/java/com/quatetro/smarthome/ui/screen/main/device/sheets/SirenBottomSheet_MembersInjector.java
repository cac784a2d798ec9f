/*
 * Injects fields into a SirenBottomSheet from three providers, and injectMembers resolves each
 * provider once and writes the result into the sheet. The view-model factory and image loader go
 * through the static helpers of MvvmBottomSheet_MembersInjector, reusing the base sheet's field
 * setters. The date formatter goes through this class's own injectCorrectDateFormatter.
 */
package com.quatetro.smarthome.ui.screen.main.device.sheets;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SirenBottomSheet_MembersInjector implements MembersInjector<SirenBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public SirenBottomSheet_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<SirenBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new SirenBottomSheet_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(SirenBottomSheet instance) {
    MvvmBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvvmBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // This field is written last, after the two base-sheet fields. Each setter only assigns one
    // field, so the three calls do not depend on one another's order.
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  public static void injectCorrectDateFormatter(SirenBottomSheet instance,
      CorrectDateFormatter correctDateFormatter) {
    // Assigns the field directly with no null check, so a null from the provider would be stored
    // as is.
    instance.correctDateFormatter = correctDateFormatter;
  }
}
