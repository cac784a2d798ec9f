// DslLayoutContainerListAdapterDelegate is internal in adapterdelegates4-kotlin-dsl-layoutcontainer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslLayoutContainerListAdapterDelegate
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
import com.quatetro.smarthome.ui.screen.redatom.RedAtomArgs

/**
 * Builds list adapter delegates that show RedAtom devices in a full and a compact layout, and both
 * share one bottom-sheet action list. The list holds three entries: adding a new control for the
 * device, opening its connected devices with a badge set to device.count, and opening its settings
 * by type and uniqueId. Each delegate takes its root view from the adapter's viewPool and its init
 * lambda, wrapped in a HolderManager, from holderManagersPool, keyed by item class. On attach both
 * are taken out of their pools. On detach the view is cleaned if it is a CleanableView, and both
 * go back into the pools for reuse.
 */
private fun Context.actions(device: UIDevice) = listOf(
    DeviceActionsBottomSheet.Item.BasicItem(
        R.drawable.ic_plus,
        R.string.redatom_add_new_control,
        { Launcher.launchSelectCategoryActivity(this, RedAtomArgs(deviceId = device.id)) },
    ),
    DeviceActionsBottomSheet.Item.BasicItem(
        R.drawable.ic_list,
        R.string.common_alert_connected_devices,
        { Launcher.launchDeviceSensorsActivity(this, it.id) },
        badge = device.count,
    ),
    DeviceActionsBottomSheet.Item.BasicItem(
        R.drawable.ic_settings,
        R.string.common_alert_settings,
        { Launcher.launchDeviceSettings(this, it.type, it.uniqueId) },
    ),
)

fun redAtomFullHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // Runs once per created view holder. itemsFactory is a lambda, so the action list is built
    // from whichever item is bound when the sheet opens, not from the first item.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.RedAtom>.(DeviceItemFullView) -> Unit = { deviceItemView ->
        deviceItemView.itemsFactory = { context.actions(item.device) }
        bind {
            // Runs on every bind, so a reused view always shows the latest device.
            deviceItemView.device = item.device
        }
    }

    // The layout id 0 is handed to the view factory lambda at the end, which ignores it and
    // returns a pooled or new DeviceItemFullView.
    return DslLayoutContainerListAdapterDelegate<DeviceItem.RedAtom, DeviceItem>(
        0,
        { item, _, _ -> item is DeviceItem.RedAtom },
        {
            val root = itemView as DeviceItemFullView
            // A view with transient state is kept out of RecyclerView's own recycling, which
            // leaves reuse to the adapter's pools.
            root.setHasTransientState(true)

            @Suppress("UNCHECKED_CAST")
            val holder = devicesAdapter.holderManagersPool.getHolder(DeviceItem.RedAtom::class.java) {
                // The cast drops the item type, so one HolderManager type can be stored for any
                // item class.
                HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
            }
            // Applies the stored init with this view holder as receiver and the pooled root.
            holder.init.invoke(this, root)

            // While attached, the holder manager and view are taken out of the pools
            onViewAttachedToWindow {
                // Removing on attach stops a visible view or manager from being handed to a second
                // holder.
                devicesAdapter.holderManagersPool.remove(DeviceItem.RedAtom::class.java, holder)
                devicesAdapter.viewPool.remove(itemView)
            }

            onViewDetachedFromWindow {
                (root as? CleanableView)?.cleanView()
                devicesAdapter.holderManagersPool.add(DeviceItem.RedAtom::class.java, holder)
                devicesAdapter.viewPool.add(root)
            }
        },
        { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) { DeviceItemFullView(parent.context) } as DeviceItemFullView
        },
    )
}

/**
 * Mirrors redAtomFullHolder for compact items, using RedAtomCompact as the pool key and
 * DeviceItemCompactView as the view.
 */
fun redAtomCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.RedAtomCompact>.(DeviceItemCompactView) -> Unit = { deviceItemView ->
        deviceItemView.itemsFactory = { context.actions(item.device) }
        bind {
            deviceItemView.device = item.device
        }
    }

    return DslLayoutContainerListAdapterDelegate<DeviceItem.RedAtomCompact, DeviceItem>(
        0,
        { item, _, _ -> item is DeviceItem.RedAtomCompact },
        {
            val root = itemView as DeviceItemCompactView
            // Same transient-state rule as the full view, so these views are also reused through
            // the adapter's pools.
            root.setHasTransientState(true)

            @Suppress("UNCHECKED_CAST")
            val holder = devicesAdapter.holderManagersPool.getHolder(DeviceItem.RedAtomCompact::class.java) {
                HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
            }
            holder.init.invoke(this, root)

            // While attached, the holder manager and view are taken out of the pools
            onViewAttachedToWindow {
                // This uses the same pool key as the add on detach, so one manager moves out of
                // the pool and back in.
                devicesAdapter.holderManagersPool.remove(DeviceItem.RedAtomCompact::class.java, holder)
                devicesAdapter.viewPool.remove(itemView)
            }

            onViewDetachedFromWindow {
                (root as? CleanableView)?.cleanView()
                devicesAdapter.holderManagersPool.add(DeviceItem.RedAtomCompact::class.java, holder)
                devicesAdapter.viewPool.add(root)
            }
        },
        { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) { DeviceItemCompactView(parent.context) } as DeviceItemCompactView
        },
    )
}
