// DslLayoutContainerListAdapterDelegate is internal in adapterdelegates4-kotlin-dsl-layoutcontainer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslLayoutContainerListAdapterDelegate
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.devices.CameraInteractor
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.ArmedFullView
import com.quatetro.smarthome.ui.customview.device.list.ArmedCompatView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.customview.device.list.LastEventView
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
 * Builds two RecyclerView adapter delegates for camera rows, one full and one compact, plus the
 * bottom-sheet action list both of them offer. Each delegate takes its row view from the adapter's
 * viewPool and its HolderManager from holderManagersPool, both keyed by class, instead of
 * inflating a layout. An attached row's holder and view are removed from the pools, and a detached
 * row is cleaned and returned to them. The action list holds live view, recordings and settings,
 * with an arming toggle first unless isAlwaysArmed returns true, so it has four items or three.
 */
private fun actions(
    context: Context,
    device: UIDevice,
    interactor: CameraInteractor
) = LinkedList<DeviceActionsBottomSheet.Item>().apply {
    // The switch shows the current armed state, and the listener asks the interactor for the
    // opposite of the armed flag on the listener's argument.
    if (!device.isAlwaysArmed()) {
        add(
            DeviceActionsBottomSheet.Item.BasicItem(
                icon = R.drawable.ic_shield,
                textRes = R.string.deviceslist_arming_mode,
                listener = { interactor.setArmed(!it.armed) },
                switch = device.armed,
                arm = true)
        )
    }
    // Live view and recordings both call openCamera; they differ only in the boolean arguments
    // passed.
    add(
        DeviceActionsBottomSheet.Item.BasicItem(
            icon = R.drawable.ic_play,
            textRes = R.string.common_alert_play_live,
            listener = { Launcher.DeviceDetails.openCamera(context, device, false, true) })
    )
    add(
        DeviceActionsBottomSheet.Item.BasicItem(
            icon = R.drawable.ic_recordings,
            textRes = R.string.common_alert_records,
            listener = { Launcher.DeviceDetails.openCamera(context, device, true) }
        )
    )
    // Type and id come from the listener's argument, not from the captured device.
    add(
        DeviceActionsBottomSheet.Item.BasicItem(
            icon = R.drawable.ic_settings,
            textRes = R.string.common_alert_settings,
            listener = { Launcher.launchDeviceSettings(context, it.type, it.uniqueId) }
        )
    )
}

/**
 * Full-row delegate: adds a status panel, an armed badge and a last-event line below the shared
 * row view.
 */
@Suppress("MagicNumber")
fun cameraFullHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // Creates the extra views once per holder setup; the bind block registered inside then runs on
    // every binding and reads the current item.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Camera>.(root: DeviceItemFullView) -> Unit =
        { deviceView ->
            val status = StatusFullView(context)
            val armedView = ArmedFullView(context)
            val lastEventView = LastEventView(context)
            status.initCameraSetup()
            status.setOnClickListener {
                // Tapping the status panel opens the camera with the same arguments as the
                // live-view action.
                Launcher.DeviceDetails.openCamera(
                    status.context, item.device, false, true
                )
            }
            lastEventView.prefix =
                context.getString(R.string.common_device_last_event)
            deviceView.itemsFactory = {
                actions(context, item.device, item.sensorInteractor)
            }
            deviceView.addAdditionalViews(status, armedView, lastEventView)
            bind {
                val device = item.device
                deviceView.device = device
                // The armed badge is gone when the device is disarmed.
                armedView.setGone(!device.armed)
                lastEventView.lastEventDate = device.lastEvent
            }
        }
    // Views are taken from the pool instead of being inflated from a layout
    return DslLayoutContainerListAdapterDelegate<DeviceItem.Camera, DeviceItem>(
        0,
        { item, _, _ -> item is DeviceItem.Camera },
        {
            // The cast holds because the view factory below always returns a DeviceItemFullView.
            val view = itemView as DeviceItemFullView
            // RecyclerView by default does not recycle views flagged with transient state, which
            // keeps reuse in the adapter's own pools.
            view.setHasTransientState(true)
            // Reuses a pooled HolderManager for this item class, or builds one from init with the
            // star-projected cast it needs for storage.
            val holderManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.Camera::class.java) {
                @Suppress("UNCHECKED_CAST")
                HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
            }
            // Binds the pooled manager to this holder and row view.
            holderManager.init(this, view)
            // A visible row must not be handed out again, so its manager and view leave the pools.
            onViewAttachedToWindow {
                devicesAdapter.holderManagersPool.remove(DeviceItem.Camera::class.java, holderManager)
                devicesAdapter.viewPool.remove(itemView)
            }
            // The view is cleaned before pooling, so the next taker does not see this row's
            // content.
            onViewDetachedFromWindow {
                (view as? CleanableView)?.cleanView()
                devicesAdapter.holderManagersPool.add(DeviceItem.Camera::class.java, holderManager)
                devicesAdapter.viewPool.add(view)
            }
        },
        { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) {
                // Runs only when the pool has no DeviceItemFullView to give.
                DeviceItemFullView(parent.context)
            } as DeviceItemFullView
        }
    )
}

/**
 * Compact-row delegate with the same pooling as the full one; it adds only an armed badge.
 */
fun cameraCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.CameraCompact>.(root: DeviceItemCompactView) -> Unit =
        { deviceView ->
            val armedView = ArmedCompatView(context)
            deviceView.itemsFactory = {
                actions(context, item.device, item.sensorInteractor)
            }
            deviceView.addAdditionalViews(armedView)
            bind {
                val device = item.device
                deviceView.device = device
                // The content container is looked up on every bind, not kept from init.
                val llContent = itemView.findViewById<LinearLayout>(R.id.llContent)
                // Hidden if any of three holds: firmware updating, offline, or disarmed; for
                // example, an online, armed camera with no update shows it.
                llContent.setGone(device.firmwareUpdate || !device.online || !device.armed)
            }
        }
    // Views are taken from the pool instead of being inflated from a layout
    return DslLayoutContainerListAdapterDelegate<DeviceItem.CameraCompact, DeviceItem>(
        0,
        { item, _, _ -> item is DeviceItem.CameraCompact },
        {
            // The cast holds because the factory below always builds a DeviceItemCompactView.
            val view = itemView as DeviceItemCompactView
            view.setHasTransientState(true)
            // Kept under the CameraCompact key, apart from the full rows' managers.
            val holderManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.CameraCompact::class.java) {
                @Suppress("UNCHECKED_CAST")
                HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
            }
            holderManager.init(this, view)
            onViewAttachedToWindow {
                devicesAdapter.holderManagersPool.remove(DeviceItem.CameraCompact::class.java, holderManager)
                devicesAdapter.viewPool.remove(itemView)
            }
            onViewDetachedFromWindow {
                (view as? CleanableView)?.cleanView()
                devicesAdapter.holderManagersPool.add(DeviceItem.CameraCompact::class.java, holderManager)
                devicesAdapter.viewPool.add(view)
            }
        },
        { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) {
                // Runs only when the pool has no compact view to give.
                DeviceItemCompactView(parent.context)
            } as DeviceItemCompactView
        }
    )
}
