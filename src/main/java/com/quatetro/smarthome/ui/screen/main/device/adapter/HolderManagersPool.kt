/*
 * Caches HolderManager instances per DeviceItem class, so repeated requests for one class reuse a
 * manager rather than calling the factory again.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter

import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

class HolderManagersPool {
    private val viewPool = mutableMapOf<Class<out DeviceItem>, MutableSet<HolderManager>>()

    fun getHolder(clazz: Class<out DeviceItem>, factory: () -> HolderManager): HolderManager {
        return viewPool.getOrPut(clazz) { mutableSetOf() }.run {
            if (isEmpty()) {
                factory().also(::add)
            } else {
                first()
            }
        }
    }

    fun remove(clazz: Class<out DeviceItem>, holderManager: HolderManager) {
        viewPool[clazz]?.remove(holderManager)
    }

    /**
     * This only has an effect once getHolder has created the set for clazz; before that the
     * manager is silently ignored.
     */
    fun add(clazz: Class<out DeviceItem>, holderManager: HolderManager) {
        viewPool[clazz]?.add(holderManager)
    }
}
