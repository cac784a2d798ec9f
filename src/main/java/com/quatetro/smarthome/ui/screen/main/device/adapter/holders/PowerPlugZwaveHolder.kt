/*
 * Builds two RecyclerView adapter delegates that show a Z-Wave power plug item, one on a full-size
 * item view and one on a compact one, plus the action list both offer in a bottom sheet. Each
 * delegate takes its root view from the adapter's view pool and a HolderManager, built around a
 * setup lambda, from a holder-manager pool keyed by item class. Setup creates the status child
 * views, wires clicks and registers a bind block. While a view is attached, the view and its
 * manager stay out of both pools; on detach the view is cleaned and both go back. Binding turns
 * UIDevice fields into switch state and a watt badge.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.devices.PowerPlugZwaveInteractor
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.models.device.info.alarm
import com.quatetro.smarthome.models.device.info.power
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.SwitchProgressView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.customview.device.list.StatusCompactView
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.adapter.HolderManager
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.ui.getPowerBgColorDevices
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible

fun powerPlugZwaveFullHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // Setup creates child views, wires listeners and registers the bind block, while bind runs on
    // every binding. Listeners and itemsFactory read `item` when they fire, so they act on the
    // device bound at that moment, not the one bound during setup.
    val setup: AdapterDelegateLayoutContainerViewHolder<DeviceItem.PowerPlugZwave>.(root: DeviceItemFullView) -> Unit =
        { root ->
            val statusSwitchView = StatusSwitchView(context)
            val statusCompactView = StatusCompactView(context)

            statusSwitchView.setOnClickListener {
                // Taps are dropped while progress is true, so a pending switch request is not sent
                // again.
                if (!item.device.progress) {
                    item.powerPlugInteractor.switchPowerPlug()
                }
            }

            statusCompactView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_power,
                0,
                0,
                0
            )
            statusCompactView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The badge sits in the bottom-end corner, 44dp from the end edge and 15dp from
                // the bottom.
                gravity = Gravity.BOTTOM or Gravity.END
                marginEnd = 44.dpToPx()
                bottomMargin = 15.dpToPx()
            }

            root.itemsFactory = { context.actions(item.device, item.powerPlugInteractor) }
            root.addAdditionalViews(statusSwitchView, statusCompactView)

            bind {
                val device = item.device
                root.device = device
                statusSwitchView.isProgress(device.progress)
                statusSwitchView.isChecked(device.active)
                // A device in alarm hides the switch entirely.
                statusSwitchView.setGone(device.alarm)

                val watt = device.power
                // The badge shows only for a non-null, non-zero reading on an active plug. A plug
                // that is off, or one reporting 0, hides it.
                if (watt == null || watt == 0 || !device.active) {
                    statusCompactView.gone()
                } else {
                    statusCompactView.visible()
                    // If the formatted string has a space between number and unit, the replace
                    // drops it, so "25 W" would become "25W".
                    statusCompactView.text =
                        context.getString(R.string.powerplug_value_watt, watt)
                            .replace(" ", "")
                    // The tint depends on both the device type and the current watt value.
                    statusCompactView.setBackgroundTint(device.type.getPowerBgColorDevices(watt))
                }
            }
        }

    // Layout id 0 is passed because layoutInflater supplies the view. It asks the pool for a
    // DeviceItemFullView and gives a factory that builds a new one.
    return adapterDelegateLayoutContainer<DeviceItem.PowerPlugZwave, DeviceItem>(
        0,
        layoutInflater = { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) {
                DeviceItemFullView(parent.context)
            } as DeviceItemFullView
        }
    ) {
        val view = itemView as DeviceItemFullView
        // RecyclerView does not put views with transient state into its own recycled pool, which
        // leaves reuse to the adapter's pools below.
        view.setHasTransientState(true)
        @Suppress("UNCHECKED_CAST")
        val manager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.PowerPlugZwave::class.java) {
            // The cast erases the item type, so managers for different item classes fit one pool
            // API.
            HolderManager(setup as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        // Initializes the shared manager for this holder and its root view.
        manager.init.invoke(this, view)
        // While attached, the view and its manager are taken out of the pools
        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.PowerPlugZwave::class.java, manager)
            devicesAdapter.viewPool.remove(itemView)
        }
        // On detach they are cleaned and returned for reuse
        onViewDetachedFromWindow {
            (view as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.PowerPlugZwave::class.java, manager)
            devicesAdapter.viewPool.add(view)
        }
    }
}

fun powerPlugZwaveCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    val setup: AdapterDelegateLayoutContainerViewHolder<DeviceItem.PowerPlugZwaveCompact>.(root: DeviceItemCompactView) -> Unit =
        { root ->
            val progressView = SwitchProgressView(context)
            val statusCompactView = StatusCompactView(context)

            progressView.type = SwitchProgressView.Type.LIGHT_SWITCH
            progressView.setOnClickListener {
                // Unlike the full holder, the compact one also ignores taps when the device is
                // unavailable or in alarm. This matches the isEnabled rule set in bind.
                if (item.device.available && !item.device.alarm && !item.device.progress) {
                    item.powerPlugInteractor.switchPowerPlug()
                }
            }

            root.itemsFactory = { context.actions(item.device, item.powerPlugInteractor) }
            root.addAdditionalViews(statusCompactView, progressView)

            bind {
                val device = item.device
                root.device = device
                // The switch is disabled rather than hidden, so the compact row keeps its layout.
                progressView.isEnabled = device.available && !device.alarm
                progressView.isProgress(device.progress)
                progressView.isChecked(device.active)
                val watt = device.power
                // Besides the full holder's rules, an unavailable or alarming device also hides
                // the badge. For example, an active plug drawing 40 W while in alarm shows no
                // badge.
                if (watt == null || watt == 0 || !device.active || !device.available || device.alarm) {
                    statusCompactView.gone()
                } else {
                    statusCompactView.visible()
                    statusCompactView.setBackgroundTint(device.type.getPowerBgColorDevices(watt))
                    statusCompactView.text = context.getString(R.string.powerplug_value_watt, watt)
                        .replace(" ", "")
                    // The power icon is reapplied on every visible bind rather than once in setup.
                    statusCompactView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_power,
                        0,
                        0,
                        0
                    )
                }
            }
        }

    // This delegate follows the same pool handling as the full one, but with DeviceItemCompactView
    // and the PowerPlugZwaveCompact key.
    return adapterDelegateLayoutContainer<DeviceItem.PowerPlugZwaveCompact, DeviceItem>(
        0,
        layoutInflater = { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) {
                DeviceItemCompactView(parent.context)
            } as DeviceItemCompactView
        }
    ) {
        // The cast holds because layoutInflater only ever returns a DeviceItemCompactView.
        val view = itemView as DeviceItemCompactView
        view.setHasTransientState(true)
        @Suppress("UNCHECKED_CAST")
        val manager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.PowerPlugZwaveCompact::class.java) {
            HolderManager(setup as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        manager.init.invoke(this, view)
        // While attached, the view and its manager are taken out of the pools
        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.PowerPlugZwaveCompact::class.java, manager)
            // `itemView` here is the same object as `view`, so add and remove act on one entry.
            devicesAdapter.viewPool.remove(itemView)
        }
        // On detach they are cleaned and returned for reuse
        onViewDetachedFromWindow {
            (view as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.PowerPlugZwaveCompact::class.java, manager)
            devicesAdapter.viewPool.add(view)
        }
    }
}

/**
 * Both delegates build their bottom-sheet items with this function. `device` is read only for the
 * toggle's switch state, so the sheet shows whether the plug was active when the list was built.
 */
private fun Context.actions(
    device: UIDevice,
    interactor: PowerPlugZwaveInteractor
): List<DeviceActionsBottomSheet.Item.BasicItem> {
    // The first item toggles the plug through the same interactor call as the on-row switch. The
    // second opens device settings using the type and uniqueId taken from the listener's argument.
    return listOf(
        DeviceActionsBottomSheet.Item.BasicItem(
            icon = R.drawable.ic_tile_plug,
            textRes = R.string.common_device_devicetype_power_plug,
            listener = { interactor.switchPowerPlug() },
            switch = device.active,
        ),
        DeviceActionsBottomSheet.Item.BasicItem(
            icon = R.drawable.ic_settings,
            textRes = R.string.common_alert_settings,
            listener = { Launcher.launchDeviceSettings(this, it.type, it.uniqueId) }
        )
    )
}
