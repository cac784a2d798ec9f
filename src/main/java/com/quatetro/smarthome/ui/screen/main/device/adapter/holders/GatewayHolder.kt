/*
 * Builds the two adapter delegates that show gateway devices in the devices list: one as a full
 * card and one as a compact card. Neither delegate inflates a layout. Each takes its view from the
 * adapter's shared view pool and a HolderManager from the adapter's holder pool, keyed by item
 * class. Attaching a holder's view takes the view and its manager out of both pools. Detaching
 * cleans the view and puts both back, so they can be handed out again.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.adapter.HolderManager
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet

/**
 * Gives the gateway's action sheet two entries: connected devices, with a badge from device.count,
 * and settings. Each listener reads id, type or uniqueId from its own argument, not from the
 * device passed here.
 */
private fun Context.actions(device: UIDevice): List<DeviceActionsBottomSheet.Item.BasicItem> = listOf(
    DeviceActionsBottomSheet.Item.BasicItem(
        icon = R.drawable.ic_list,
        textRes = R.string.common_alert_connected_devices,
        listener = { Launcher.launchDeviceSensorsActivity(this@actions, it.id) },
        badge = device.count
    ),
    DeviceActionsBottomSheet.Item.BasicItem(
        icon = R.drawable.ic_settings,
        textRes = R.string.common_alert_settings,
        listener = { Launcher.launchDeviceSettings(this@actions, it.type, it.uniqueId) }
    )
)

fun gatewayFullHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // The factory is a lambda, so the actions are built from whatever item is bound when the sheet
    // asks for them. bind sets root.device again on every rebind.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Gateway>.(DeviceItemFullView) -> Unit = { root ->
        root.itemsFactory = { context.actions(item.device) }
        bind {
            root.device = item.device
        }
    }
    // layout is 0 because the view comes from layoutInflater instead.
    return adapterDelegateLayoutContainer<DeviceItem.Gateway, DeviceItem>(
        layout = 0,
        layoutInflater = { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) {
                DeviceItemFullView(parent.context)
            } as DeviceItemFullView
        }
    ) {
        val deviceView = itemView as DeviceItemFullView
        // RecyclerView by default does not recycle a view marked as having transient state.
        deviceView.setHasTransientState(true)
        val holder = devicesAdapter.holderManagersPool.getHolder(DeviceItem.Gateway::class.java) {
            // The cast widens init's receiver to the star-projected type that HolderManager takes.
            @Suppress("UNCHECKED_CAST")
            HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        // Runs the init block through the manager for this holder and its view.
        holder.init(this, deviceView)
        // An attached view is in use, so it leaves the pools until it is detached again
        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.Gateway::class.java, holder)
            devicesAdapter.viewPool.remove(itemView)
        }
        // The view is cleaned before it goes back to the pool, so the next holder gets it without
        // the last gateway's state.
        onViewDetachedFromWindow {
            (deviceView as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.Gateway::class.java, holder)
            devicesAdapter.viewPool.add(deviceView)
        }
    }
}

fun gatewayCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.GatewayCompact>.(DeviceItemCompactView) -> Unit = { root ->
        root.itemsFactory = { context.actions(item.device) }
        bind {
            root.device = item.device
        }
    }
    // Same pooling as the full delegate, keyed by GatewayCompact, so compact and full managers
    // never mix in the holder pool.
    return adapterDelegateLayoutContainer<DeviceItem.GatewayCompact, DeviceItem>(
        layout = 0,
        layoutInflater = { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) {
                DeviceItemCompactView(parent.context)
            } as DeviceItemCompactView
        }
    ) {
        val deviceView = itemView as DeviceItemCompactView
        // Same transient-state marking as the full view.
        deviceView.setHasTransientState(true)
        val holder = devicesAdapter.holderManagersPool
            .getHolder(DeviceItem.GatewayCompact::class.java) {
                @Suppress("UNCHECKED_CAST")
                HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
            }
        holder.init(this, deviceView)
        // An attached view is in use, so it leaves the pools until it is detached again
        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(
                DeviceItem.GatewayCompact::class.java,
                holder
            )
            devicesAdapter.viewPool.remove(itemView)
        }
        // Cleans the view before it returns to the pools, as in the full delegate.
        onViewDetachedFromWindow {
            (deviceView as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(
                DeviceItem.GatewayCompact::class.java,
                holder
            )
            devicesAdapter.viewPool.add(deviceView)
        }
    }
}
