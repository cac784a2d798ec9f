/*
 * Fills the injectable fields of an existing CalendarBottomSheet. injectMembers pulls one value
 * from each of the four stored providers. It hands the view-model factory and image loader to
 * MvvmBottomSheet_MembersInjector, then assigns the calendar adapter and feature-toggle provider
 * through this class's own static setters. Fields of the base bottom sheet are therefore set
 * before the sheet's own fields.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarBottomSheet_MembersInjector implements MembersInjector<CalendarBottomSheet> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<CalendarAdapter> calendarAdapterProvider;

    private final Provider<FeatureToggleProvider> featureToggleProvider;

    public CalendarBottomSheet_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<CalendarAdapter> calendarAdapterProvider,
            Provider<FeatureToggleProvider> featureToggleProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.calendarAdapterProvider = calendarAdapterProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    /**
     * Static factory that wraps the four providers in a new injector, the same as calling the
     * constructor.
     */
    public static MembersInjector<CalendarBottomSheet> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ImageLoader> imageLoaderProvider, Provider<CalendarAdapter> calendarAdapterProvider, Provider<FeatureToggleProvider> featureToggleProvider) {
        return new CalendarBottomSheet_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, calendarAdapterProvider, featureToggleProvider);
    }

    @Override
    public void injectMembers(CalendarBottomSheet instance) {
        MvvmBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MvvmBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        injectCalendarAdapter(instance, calendarAdapterProvider.get());
        injectFeatureToggleProvider(instance, featureToggleProvider.get());
    }

    /**
     * Writes the field directly, so CalendarBottomSheet.calendarAdapter cannot be private. The
     * argument is stored as given, with no null check.
     */
    public static void injectCalendarAdapter(CalendarBottomSheet instance,
            CalendarAdapter calendarAdapter) {
        instance.calendarAdapter = calendarAdapter;
    }

    /**
     * Same direct assignment for featureToggleProvider, which therefore also needs at least
     * package visibility on the sheet.
     */
    public static void injectFeatureToggleProvider(CalendarBottomSheet instance,
            FeatureToggleProvider featureToggleProvider) {
        instance.featureToggleProvider = featureToggleProvider;
    }
}
