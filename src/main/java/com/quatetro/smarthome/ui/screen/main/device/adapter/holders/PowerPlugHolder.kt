/*
 * Supplies the two list delegates that draw power plugs in the device list, a full card and a
 * compact row, plus the bottom-sheet actions they share. Each delegate takes its root view from
 * the adapter's viewPool and a HolderManager from holderManagersPool, both keyed by class. It runs
 * that manager's init block once per new holder to build child views and listeners, then updates
 * them from the device on every bind. While a holder is attached, its view and manager are out of
 * the pools. On detach the view is cleaned and both go back. Click handlers read `item` when
 * clicked, so they always act on the device bound at that moment.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.devices.PowerPlugInteractor
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.models.device.info.alarm
import com.quatetro.smarthome.models.device.info.power
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.PowerPlugAlarmOverlayView
import com.quatetro.smarthome.ui.customview.device.SwitchProgressView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.customview.device.list.LastEventView
import com.quatetro.smarthome.ui.customview.device.list.StatusCompactView
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.createUnlockDialog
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
import com.quatetro.smarthome.utils.view.updateLayoutParams
import com.quatetro.smarthome.utils.view.visible

fun DevicesAdapter.powerPlugFullHolder(): AdapterDelegate<List<DeviceItem>> {
    // Runs once per created holder, through HolderManager, not on every bind. Anything that
    // depends on the device must therefore be set in the `bind` block below.
    val initBlock: AdapterDelegateLayoutContainerViewHolder<DeviceItem.PowerPlug>.(root: DeviceItemFullView) -> Unit = { root ->
        val switchView = StatusSwitchView(context)
        val lastEventView = LastEventView(context)
        val powerPlugView = PowerPlugAlarmOverlayView(context)
        val powerTextView = StatusCompactView(context).apply {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_power, 0, 0, 0)
            // Pins the watt badge to the bottom-end corner of the card, 44dp from the end and 15dp
            // from the bottom.
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM or Gravity.END
                marginEnd = 44.dpToPx()
                bottomMargin = 15.dpToPx()
            }
        }

        switchView.setOnClickListener {
            // Clicks are dropped while a request is in progress, so repeated taps cannot queue
            // several toggles.
            if (!item.device.progress) item.powerPlugInteractor.switchPowerPlug()
        }
        powerPlugView.removeAlarmCall = {
            if (!item.device.progress) {
                // Same progress guard as the switch; the overlay calls this to clear the alarm.
                item.powerPlugInteractor.removeAlarm()
            }
        }
        lastEventView.prefix = context.getString(R.string.common_device_last_alarm)

        root.itemsFactory = { actions(context, item.device, item.powerPlugInteractor) }
        root.addAdditionalViews(switchView, lastEventView, powerPlugView, powerTextView)

        bind {
            // In alarm state the switch and last-event views are hidden, and the overlay receives
            // the device to show the alarm instead.
            item.device.let { device ->
                root.device = device
                powerPlugView.device = device
                lastEventView.lastEventDate = device.lastEvent
                switchView.isProgress(device.progress)
                switchView.isChecked(device.active)
                switchView.setGone(device.alarm)
                lastEventView.setGone(device.alarm)
                val power = device.power
                // The watt badge shows only for an active plug with a non-null, non-zero reading.
                // For example, power 120 while active shows the badge, tinted by
                // getPowerBgColorDevices(120). Power 0, or an inactive plug, hides it.
                if (power != null && power != 0 && device.active) {
                    powerTextView.visible()
                    // Spaces are removed from the formatted value, so a result like "120 W"
                    // becomes "120W".
                    powerTextView.text = context.getString(R.string.powerplug_value_watt, power).replace(" ", "")
                    powerTextView.setBackgroundTint(device.type.getPowerBgColorDevices(power))
                    // Widens the last-event end margin to 104dp so its text clears the badge;
                    // without the badge it falls back to 56dp.
                    lastEventView.updateLayoutParams { marginEnd = 104.dpToPx() }
                } else {
                    powerTextView.gone()
                    lastEventView.updateLayoutParams { marginEnd = 56.dpToPx() }
                }
            }
        }
    }
    // The layout id is 0 because layoutInflater supplies the view itself, either a pooled
    // DeviceItemFullView or a new one.
    return adapterDelegateLayoutContainer<DeviceItem.PowerPlug, DeviceItem>(
        layout = 0,
        layoutInflater = { parent, _ ->
            viewPool.getView(DeviceItemFullView::class.java) { DeviceItemFullView(parent.context) } as DeviceItemFullView
        }
    ) {
        val root = itemView as DeviceItemFullView
        // Marks the view as having transient state, which RecyclerView treats as a reason not to
        // put it into its own recycled pool. Reuse goes through viewPool instead.
        root.setHasTransientState(true)
        // Reuses a pooled manager for this item class or creates one that wraps initBlock. The
        // cast widens the typed init block to the star-projected form that HolderManager stores.
        val holderManager = holderManagersPool.getHolder(DeviceItem.PowerPlug::class.java) {
            @Suppress("UNCHECKED_CAST")
            HolderManager(initBlock as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        // Runs the init block with this holder as receiver, which adds the child views to root and
        // wires their listeners.
        holderManager.init.invoke(this, root)
        // Pooled view and holder manager are taken out of the pools while attached and returned on detach
        onViewAttachedToWindow {
            holderManagersPool.remove(DeviceItem.PowerPlug::class.java, holderManager)
            viewPool.remove(itemView)
        }
        // Cleans the view before it returns to the pool, so the next holder that takes it starts
        // from a reset view.
        onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            holderManagersPool.add(DeviceItem.PowerPlug::class.java, holderManager)
            viewPool.add(root)
        }
    }
}

/**
 * Compact counterpart with the same pooling lifecycle, showing one switch and one status badge on
 * a DeviceItemCompactView.
 */
fun DevicesAdapter.powerPlugCompactHolder(): AdapterDelegate<List<DeviceItem>> {
    val initBlock: AdapterDelegateLayoutContainerViewHolder<DeviceItem.PowerPlugCompact>.(root: DeviceItemCompactView) -> Unit = { root ->
        val switchView = SwitchProgressView(context)
        val statusView = StatusCompactView(context)

        switchView.type = SwitchProgressView.Type.LIGHT_SWITCH
        switchView.setOnClickListener {
            if (item.device.available && !item.device.alarm && !item.device.progress) {
                item.powerPlugInteractor.switchPowerPlug()
            }
        }

        root.itemsFactory = { actions(context, item.device, item.powerPlugInteractor) }
        root.addAdditionalViews(statusView, switchView)

        bind {
            item.device.let { device ->
                root.device = device
                switchView.isEnabled = device.available && !device.alarm
                switchView.isProgress(device.progress)
                switchView.isChecked(device.active)

                val power = device.power
                // Branch order matters. Alarm wins and shows the locked badge. Otherwise the watt
                // badge appears, for example with power 50, active and available. In every other
                // case, such as power null, unavailable or inactive, the badge is hidden.
                when {
                    device.alarm -> {
                        statusView.visible()
                        statusView.setBackgroundTint(R.color.perl_dark)
                        statusView.setText(R.string.common_device_devicestatus_locked)
                        // Clears the power icon that the watt branch may have set on an earlier
                        // bind of this reused view.
                        statusView.setCompoundDrawables(null, null, null, null)
                    }
                    power != null && power != 0 && device.active &&
                        device.available && !device.alarm -> {
                        statusView.visible()
                        statusView.setBackgroundTint(device.type.getPowerBgColorDevices(power))
                        statusView.text = context.getString(R.string.powerplug_value_watt, power).replace(" ", "")
                        statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_power, 0, 0, 0)
                    }
                    else -> statusView.gone()
                }
            }
        }
    }
    return adapterDelegateLayoutContainer<DeviceItem.PowerPlugCompact, DeviceItem>(
        layout = 0,
        layoutInflater = { parent, _ ->
            viewPool.getView(DeviceItemCompactView::class.java) { DeviceItemCompactView(parent.context) } as DeviceItemCompactView
        }
    ) {
        val root = itemView as DeviceItemCompactView
        root.setHasTransientState(true)
        val holderManager = holderManagersPool.getHolder(DeviceItem.PowerPlugCompact::class.java) {
            @Suppress("UNCHECKED_CAST")
            HolderManager(initBlock as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        holderManager.init.invoke(this, root)
        // Pooled view and holder manager are taken out of the pools while attached and returned on detach
        onViewAttachedToWindow {
            holderManagersPool.remove(DeviceItem.PowerPlugCompact::class.java, holderManager)
            viewPool.remove(itemView)
        }
        onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            holderManagersPool.add(DeviceItem.PowerPlugCompact::class.java, holderManager)
            viewPool.add(root)
        }
    }
}

/**
 * Builds the two-item sheet list: a primary action that depends on the alarm state, then Settings.
 */
private fun actions(context: Context, device: UIDevice, interactor: PowerPlugInteractor) = listOf(
    if (!device.alarm) {
        // Outside the alarm state, the primary action toggles the plug, and its switch mirrors
        // device.active.
        DeviceActionsBottomSheet.Item.BasicItem(
            icon = R.drawable.ic_tile_plug,
            textRes = R.string.common_device_devicetype_power_plug,
            switch = device.active,
            listener = { interactor.switchPowerPlug() }
        )
    } else {
        // In the alarm state, the primary action becomes Unlock. removeAlarm runs only from the
        // confirmation callback of createUnlockDialog, not directly on tap.
        DeviceActionsBottomSheet.Item.BasicItem(
            icon = R.drawable.ic_tile_plug,
            textRes = R.string.common_button_unlock,
            listener = { createUnlockDialog(context) { interactor.removeAlarm() }.show() }
        )
    },
    DeviceActionsBottomSheet.Item.BasicItem(
        icon = R.drawable.ic_settings,
        textRes = R.string.common_alert_settings,
        listener = { Launcher.launchDeviceSettings(context, it.type, it.uniqueId) }
    )
)
