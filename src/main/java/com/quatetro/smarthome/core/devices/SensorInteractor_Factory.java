/*
 * Supplies SensorInteractor objects backed by the DataSource.DeviceSection, the same section type
 * CameraInteractor receives as its first argument.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorInteractor_Factory implements Factory<SensorInteractor> {
	private final Provider<DataSource.DeviceSection> deviceSectionProvider;

	public SensorInteractor_Factory(
		  Provider<DataSource.DeviceSection> deviceSectionProvider) {
		this.deviceSectionProvider = deviceSectionProvider;
	}

	@Override
	public SensorInteractor get() {
		// Fetches the section afresh on every call and builds a new interactor around it; nothing
		// is cached.
		return newInstance(deviceSectionProvider.get());
	}

	public static SensorInteractor_Factory create(
		  Provider<DataSource.DeviceSection> deviceSectionProvider) {
		return new SensorInteractor_Factory(deviceSectionProvider);
	}

	public static SensorInteractor newInstance(DataSource.DeviceSection section) {
		return new SensorInteractor(section);
	}
}
