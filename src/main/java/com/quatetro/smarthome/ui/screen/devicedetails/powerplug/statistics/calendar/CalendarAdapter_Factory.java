/*
 * Builds CalendarAdapter objects for the dependency graph. get() asks the stored Context provider
 * for a value on every call and passes it to newInstance, so each call yields a new adapter and
 * nothing is cached.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarAdapter_Factory implements Factory<CalendarAdapter> {
    private final Provider<Context> contextProvider;

    public CalendarAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CalendarAdapter get() {
        return newInstance(contextProvider.get());
    }

    public static CalendarAdapter_Factory create(Provider<Context> contextProvider) {
        return new CalendarAdapter_Factory(contextProvider);
    }

    /**
     * Constructs the adapter from a Context the caller has already resolved, without touching any
     * provider.
     */
    public static CalendarAdapter newInstance(Context context) {
        return new CalendarAdapter(context);
    }
}
