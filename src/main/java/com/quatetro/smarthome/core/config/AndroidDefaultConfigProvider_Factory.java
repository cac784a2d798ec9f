/*
 * Supplies AndroidDefaultConfigProvider objects through the Dagger Factory interface. It keeps
 * only a Provider of Context and asks it for a Context each time get() runs, rather than holding a
 * Context itself.
 */
package com.quatetro.smarthome.core.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidDefaultConfigProvider_Factory implements Factory<AndroidDefaultConfigProvider> {
	private final Provider<Context> contextProvider;

	public AndroidDefaultConfigProvider_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public AndroidDefaultConfigProvider get() {
		// Each call builds a new config provider. Whether the Context repeats between calls
		// depends on how that Provider is bound.
		return newInstance(contextProvider.get());
	}

	public static AndroidDefaultConfigProvider_Factory create(Provider<Context> contextProvider) {
		return new AndroidDefaultConfigProvider_Factory(contextProvider);
	}

	public static AndroidDefaultConfigProvider newInstance(Context context) {
		return new AndroidDefaultConfigProvider(context);
	}
}
