// DslLayoutContainerListAdapterDelegate is internal in adapterdelegates4-kotlin-dsl-layoutcontainer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslLayoutContainerListAdapterDelegate
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.siren
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.SirenOverlayView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.customview.device.list.StatusCompactView
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.adapter.HolderManager
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenBottomSheet
import com.quatetro.smarthome.utils.view.setGone
import java.util.LinkedList

/**
 * Builds the adapter delegate for DeviceItem.Router rows shown as DeviceItemFullView. The layout
 * argument is 0 because the view comes from the last lambda, which draws it from
 * devicesAdapter.viewPool.
 */
@Suppress("UNCHECKED_CAST")
fun routerFullHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // HolderManager runs this setup against a holder and its root view. itemsFactory reads item
    // only when it is invoked, so the action list matches the item bound at that moment and not
    // the one present during setup.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Router>.(DeviceItemFullView) -> Unit = { root ->
        val alarmView = SirenOverlayView(context)

        root.addAdditionalViews(alarmView)
        root.itemsFactory = {
            context.actions(item.device)
        }

        bind {
            // The row view and the siren overlay get the same device on every bind, so they stay
            // in step.
            root.device = item.device
            alarmView.device = item.device
        }
    }

    return DslLayoutContainerListAdapterDelegate<DeviceItem.Router, DeviceItem>(
        0,
        { item: DeviceItem, _: List<DeviceItem>, _: Int -> item is DeviceItem.Router },
        {
            // The cast succeeds because the view-creating lambda below returns a
            // DeviceItemFullView.
            val view = itemView as DeviceItemFullView
            // RecyclerView by default does not recycle views with transient state, so reuse of
            // this view is left to the adapter's own pools.
            view.setHasTransientState(true)

            // Holder managers and item views are pooled per item type and reused across holders
            val manager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.Router::class.java) {
                // This factory runs only when the pool has no free manager for Router. The
                // star-projected cast lets the generic HolderManager accept this typed setup
                // lambda.
                HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
            }
            // Applies the stored setup to this holder and view, which registers the bind block and
            // the extra overlay.
            manager.init(this, view)

            onViewAttachedToWindow {
                devicesAdapter.holderManagersPool.remove(DeviceItem.Router::class.java, manager)
                // While attached, the manager and view are taken out of the shared pools so no
                // other holder can claim them.
                devicesAdapter.viewPool.remove(itemView)
            }
            // On detach the view is cleared if it is a CleanableView. The manager and view then go
            // back to the pools for the next Router holder.
            onViewDetachedFromWindow {
                (view as? CleanableView)?.cleanView()
                devicesAdapter.holderManagersPool.add(DeviceItem.Router::class.java, manager)
                devicesAdapter.viewPool.add(view)
            }
        },
        { parent: ViewGroup, _: Int ->
            devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) {
                // Runs only when viewPool holds no free DeviceItemFullView.
                DeviceItemFullView(parent.context)
            } as DeviceItemFullView
        }
    )
}

/**
 * Same pooling pattern as routerFullHolder, but for DeviceItem.RouterCompact rows shown as
 * DeviceItemCompactView.
 */
@Suppress("UNCHECKED_CAST")
fun routerCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // The compact row adds a StatusCompactView labelled with the router siren text instead of a
    // full overlay.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.RouterCompact>.(DeviceItemCompactView) -> Unit = { root ->
        val statusView = StatusCompactView(context)
        statusView.setText(R.string.router_siren)

        root.itemsFactory = {
            context.actions(item.device)
        }

        root.addAdditionalViews(statusView)

        bind {
            root.device = item.device
            // The status shows only when the device is available and its siren is on. For example,
            // with available=true and siren=false, setGone(true) hides it.
            statusView.setGone(!item.device.available || !item.device.siren)
            statusView.setStatusBackground(true)
        }
    }

    return DslLayoutContainerListAdapterDelegate<DeviceItem.RouterCompact, DeviceItem>(
        0,
        { item: DeviceItem, _: List<DeviceItem>, _: Int -> item is DeviceItem.RouterCompact },
        {
            val view = itemView as DeviceItemCompactView
            view.setHasTransientState(true)

            // Holder managers and item views are pooled per item type and reused across holders
            val manager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.RouterCompact::class.java) {
                HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
            }
            manager.init(this, view)

            onViewAttachedToWindow {
                devicesAdapter.holderManagersPool.remove(DeviceItem.RouterCompact::class.java, manager)
                devicesAdapter.viewPool.remove(itemView)
            }
            onViewDetachedFromWindow {
                (view as? CleanableView)?.cleanView()
                devicesAdapter.holderManagersPool.add(DeviceItem.RouterCompact::class.java, manager)
                devicesAdapter.viewPool.add(view)
            }
        },
        { parent: ViewGroup, _: Int ->
            devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) {
                DeviceItemCompactView(parent.context)
            } as DeviceItemCompactView
        }
    )
}

/**
 * Builds the action-sheet entries in a fixed order: the optional stop-siren entry, then connected
 * devices, then settings. A device that is available with its siren on gets 3 entries; any other
 * device gets 2.
 */
private fun Context.actions(device: UIDevice): LinkedList<DeviceActionsBottomSheet.Item> {
    val context = this
    val list = LinkedList<DeviceActionsBottomSheet.Item>()
    if (device.siren && device.available)
        list.add(
            DeviceActionsBottomSheet.Item.BasicItem(
                R.drawable.ic_alarm,
                R.string.router_siren_stop,
                {
                    // The click lambda receives a UIDevice, which is passed on to open the siren
                    // sheet.
                    context.showSirenDialog(it)
                },
            ))

    list.add(
        DeviceActionsBottomSheet.Item.BasicItem(
            R.drawable.ic_list,
            R.string.common_alert_connected_devices,
            {
                // The badge shows device.count next to the connected-devices entry.
                Launcher.launchDeviceSensorsActivity(context, it.id)
            },
            badge = device.count
        )
    )

    list.add(
        DeviceActionsBottomSheet.Item.BasicItem(R.drawable.ic_settings,
            R.string.common_alert_settings,
            {
                Launcher.launchDeviceSettings(context, it.type, it.uniqueId)
            })
    )
    return list
}

/**
 * Opens the siren sheet for this device's id, endpointId and name.
 */
fun Context.showSirenDialog(device: UIDevice) {
    SirenBottomSheet(this, device.id, device.endpointId, device.name).show()
}
