/*
 * Renders a list of DeviceItem in a RecyclerView through AdapterDelegates'
 * AsyncListDifferDelegationAdapter. New lists are diffed off the main thread using ItemCallback.
 * At construction the adapter registers a full and a compact delegate for each device kind. When
 * binding, the delegates manager picks the delegate that accepts each item. Most delegate
 * factories receive the adapter itself, so holders they create can reach imageLoader and the two
 * pools it owns. All holders of one adapter therefore share the same view cache and HolderManager
 * cache.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.cameraCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.cameraFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.conditionerCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.conditionerFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.defaultCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.defaultFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.gatewayCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.gatewayFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.heaterCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.heaterFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.humidityCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.humidityFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.miniRelayCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.miniRelayFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.powerPlugCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.powerPlugFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.powerPlugWifiCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.powerPlugWifiFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.powerPlugZwaveCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.powerPlugZwaveFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.redAtomCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.redAtomFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.routerCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.routerFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.sensorsCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.sensorsFullHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.tvCompactHolder
import com.quatetro.smarthome.ui.screen.main.device.adapter.holders.tvFullHolder
import javax.inject.Inject

/**
 * imageLoader is public so that delegate code holding this adapter reference can load images
 * through it.
 */
class DevicesAdapter @Inject constructor(
    val imageLoader: ImageLoader


) : AsyncListDifferDelegationAdapter<DeviceItem>(ItemCallback) {

    /**
     * There is one ViewPool per adapter, created with it, so cached views are shared across every
     * holder of this list and dropped with the adapter.
     */
    val viewPool = ViewPool()
    /**
     * There is one HolderManagersPool per adapter, keyed by DeviceItem class, so delegates can
     * reuse a HolderManager for a device kind instead of building one per holder.
     */
    val holderManagersPool = HolderManagersPool()

    /**
     * Registration order sets each delegate's view type number, and the manager checks delegates
     * in that order, taking the first that accepts an item. So the order matters if two delegates
     * could match the same item, for example a full and a compact holder for one device kind.
     */
    init {
        delegatesManager.addDelegate(defaultFullHolder(this))
        delegatesManager.addDelegate(defaultCompactHolder(this))
        delegatesManager.addDelegate(gatewayFullHolder(this))
        delegatesManager.addDelegate(gatewayCompactHolder(this))
        delegatesManager.addDelegate(routerFullHolder(this))
        delegatesManager.addDelegate(routerCompactHolder(this))
        delegatesManager.addDelegate(redAtomFullHolder(this))
        delegatesManager.addDelegate(redAtomCompactHolder(this))
        delegatesManager.addDelegate(sensorsFullHolder(this))
        delegatesManager.addDelegate(sensorsCompactHolder(this))
        delegatesManager.addDelegate(cameraFullHolder(this))
        delegatesManager.addDelegate(cameraCompactHolder(this))
        // Unlike the other factories, the power plug pair is given no adapter reference, so it
        // receives neither the pools nor imageLoader from here.
        delegatesManager.addDelegate(powerPlugFullHolder())
        delegatesManager.addDelegate(powerPlugCompactHolder())
        delegatesManager.addDelegate(powerPlugZwaveFullHolder(this))
        delegatesManager.addDelegate(powerPlugZwaveCompactHolder(this))
        delegatesManager.addDelegate(powerPlugWifiFullHolder(this))
        delegatesManager.addDelegate(powerPlugWifiCompactHolder(this))
        delegatesManager.addDelegate(heaterFullHolder(this))
        delegatesManager.addDelegate(heaterCompactHolder(this))
        delegatesManager.addDelegate(humidityFullHolder(this))
        delegatesManager.addDelegate(humidityCompactHolder(this))
        delegatesManager.addDelegate(miniRelayFullHolder(this))
        delegatesManager.addDelegate(miniRelayCompactHolder(this))
        delegatesManager.addDelegate(conditionerFullHolder(this))
        delegatesManager.addDelegate(conditionerCompactHolder(this))
        delegatesManager.addDelegate(tvFullHolder(this))
        delegatesManager.addDelegate(tvCompactHolder(this))
    }

}
