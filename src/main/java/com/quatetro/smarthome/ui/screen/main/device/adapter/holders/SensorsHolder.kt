/*
 * Builds two list-adapter delegates for sensor devices: a full row and a compact row. Each
 * delegate asks the adapter's view pool for a row view of its class and creates one only when the
 * pool has none. It then fetches or creates a HolderManager for its item class and runs that
 * manager's init lambda against the row. The init lambda adds the extra status and arm views,
 * installs an actions factory, and registers a bind block that redraws the row from item.device on
 * every bind. Both rows build their action sheet entries through actions().
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.devices.SensorInteractor
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.ArmedFullView
import com.quatetro.smarthome.ui.customview.device.list.ArmedCompatView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.customview.device.list.LastEventView
import com.quatetro.smarthome.ui.customview.device.list.StatusCompactView
import com.quatetro.smarthome.ui.customview.device.list.StatusFullView
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.adapter.HolderManager
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet
import com.quatetro.smarthome.utils.ui.isAlwaysArmed
import com.quatetro.smarthome.utils.view.setGone
import java.util.LinkedList

/**
 * Returns the action sheet entries in display order: the arming toggle first, but only for devices
 * that are not always armed, then device settings.
 */
private fun actions(context: Context, device: UIDevice, sensorInteractor: SensorInteractor): LinkedList<DeviceActionsBottomSheet.Item> {
    val list: LinkedList<DeviceActionsBottomSheet.Item> = LinkedList()
    if (!device.isAlwaysArmed()) {
        list.add(DeviceActionsBottomSheet.Item.BasicItem(R.drawable.ic_shield, R.string.deviceslist_arming_mode, {
            // Flips the armed flag of the device passed to the callback, not of the device
            // captured when the list was built.
            sensorInteractor.setArmed(!it.armed)
        }, device.armed, true))
    }
    list.add(DeviceActionsBottomSheet.Item.BasicItem(R.drawable.ic_settings, R.string.common_alert_settings, {
        Launcher.launchDeviceSettings(context, it.type, it.uniqueId)
    }))
    return list
}

@Suppress("UNCHECKED_CAST")
fun sensorsFullHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // Typed as an extension on the view holder, so context, item and bind resolve against
    // whichever holder the lambda is invoked on.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Sensor>.(root: DeviceItemFullView) -> Unit = { root ->
        val status = StatusFullView(context)
        val arm = ArmedFullView(context)
        val lastEvent = LastEventView(context)
        lastEvent.prefix = context.getString(R.string.common_device_last_event)
        root.itemsFactory = { actions(context, item.device, item.sensorInteractor) }
        root.addAdditionalViews(status, arm, lastEvent)
        bind {
            val device = item.device
            root.device = device
            // Highlights only an active device that is armed or always armed; for example,
            // armed=false, always armed, active=true gives true.
            status.setStatusBackground((device.armed || device.isAlwaysArmed()) && device.active)
            status.setText(device.type.statuses.getStatus(device.active))
            // The full row shows the arm badge whenever the device is armed, whatever its online
            // or update state.
            arm.setGone(!device.armed)
            lastEvent.lastEventDate = device.lastEvent
        }
    }
    return adapterDelegateLayoutContainer<DeviceItem.Sensor, DeviceItem>(0, layoutInflater = { parent, _ ->
        devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) {
            DeviceItemFullView(parent.context)
        } as DeviceItemFullView
    }) {
        val root = itemView as DeviceItemFullView
        // Marks the row as having transient state, which by default makes RecyclerView decline to
        // recycle it, so reuse goes through the adapter's own pools.
        root.setHasTransientState(true)
        val manager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.Sensor::class.java) {
            // The unchecked cast erases the holder's item type so one manager can be stored per
            // class key. It holds because the manager is only invoked with holders of this
            // delegate.
            HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        // Runs once per created holder; per-item drawing happens later in the registered bind
        // block.
        manager.init.invoke(this, root)
        // While attached, the manager and view are taken out of the pools; on detach they are returned for reuse.
        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.Sensor::class.java, manager)
            devicesAdapter.viewPool.remove(itemView)
        }
        onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.Sensor::class.java, manager)
            devicesAdapter.viewPool.add(root)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun sensorsCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.SensorCompact>.(root: DeviceItemCompactView) -> Unit = { root ->

        val arm = ArmedCompatView(context)
        val status = StatusCompactView(context)

        root.itemsFactory = { actions(context, item.device, item.sensorInteractor) }
        root.addAdditionalViews(arm, status)
        bind {
            val device = item.device
            root.device = device
            // The compact badge hides during a firmware update, when offline, or when disarmed;
            // for example, an armed online device that is updating hides it.
            arm.setGone(device.firmwareUpdate || !device.online || !device.armed)
            // Unlike the badge, status stays visible for a disarmed device and hides only during
            // an update or when offline.
            status.setGone(device.firmwareUpdate || !device.online)
            status.setText(device.type.statuses.getStatus(device.active))
            status.setStatusBackground((device.armed || device.isAlwaysArmed()) && device.active)
        }
    }
    return adapterDelegateLayoutContainer<DeviceItem.SensorCompact, DeviceItem>(0, layoutInflater = { parent, _ ->
        devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) {
            DeviceItemCompactView(parent.context)
        } as DeviceItemCompactView
    }) {
        val root = itemView as DeviceItemCompactView
        root.setHasTransientState(true)
        val manager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.SensorCompact::class.java) {
            HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        manager.init.invoke(this, root)
        // While attached, the manager and view are taken out of the pools; on detach they are returned for reuse.
        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.SensorCompact::class.java, manager)
            devicesAdapter.viewPool.remove(itemView)
        }
        onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            // Returning the manager lets a later holder of this class reuse the same init lambda
            // rather than build a new one.
            devicesAdapter.holderManagersPool.add(DeviceItem.SensorCompact::class.java, manager)
            devicesAdapter.viewPool.add(root)
        }
    }
}
