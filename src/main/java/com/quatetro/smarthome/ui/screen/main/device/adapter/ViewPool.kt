/*
 * Caches views per exact runtime class and hands back a stored view when one exists.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter

import android.view.View

class ViewPool {
    private val viewPool = mutableMapOf<Class<out View>, MutableSet<View>>()

    fun getView(clazz: Class<out View>, factory: () -> View): View {
        return viewPool.getOrPut(clazz) { mutableSetOf() }.run {
            if (isEmpty()) {
                // The factory runs only when the set is empty. The returned view also stays in the
                // set, so later calls get this same instance until remove takes it out.
                factory().also(::add)
            } else {
                first()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : View> getView(noinline factory: () -> T): T {
        return getView(T::class.java as Class<View>, factory) as T
    }

    fun remove(view: View) {
        // The lookup uses the view's exact runtime class, so it must match the key getView used.
        viewPool[view.javaClass]?.remove(view)
    }

    fun add(view: View) {
        viewPool[view.javaClass]?.add(view)
    }
}
