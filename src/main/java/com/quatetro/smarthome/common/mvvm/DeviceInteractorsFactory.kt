/*
 * Builds device interactors from an injected map of classes to Providers. create looks up the
 * exact class first, then falls back to the first entry whose key is a subtype. It throws
 * IllegalArgumentException if nothing matches, and wraps any exception from the provider in a
 * RuntimeException.
 */
package com.quatetro.smarthome.common.mvvm

import com.quatetro.smarthome.core.devices.DeviceInteractor
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class DeviceInteractorsFactory @Inject constructor(
    private val creators: Map<Class<out DeviceInteractor>, @JvmSuppressWildcards Provider<DeviceInteractor>>
) {

    fun <T : DeviceInteractor> create(clazz: Class<out T>): T {
        var creator: Provider<out DeviceInteractor>? = creators[clazz]
        if (creator == null) {
            // Fall back to the first registered class that is a subtype of clazz
            for ((key, value) in creators) {
                // The map's iteration order decides which subtype wins when several keys match.
                if (clazz.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $clazz")
        }
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    inline fun <reified T : DeviceInteractor> create(): T {
        return create(T::class.java)
    }
}
