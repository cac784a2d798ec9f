/*
 * Builds two adapter delegates that draw Wi-Fi power plug devices in the devices list: one as a
 * full card and one as a compact card. Each delegate takes its root view from the adapter's view
 * pool by class. It also takes a holder manager, which wraps the setup block, from a pool keyed by
 * item class. The setup runs once when the holder is created and registers a bind block that
 * updates the switch state and the wattage badge on every bind. Toggling from the switch or from
 * the bottom sheet always passes through HazardDevicesDialog.hazardDeviceClickHandler before
 * switchPowerPlug is called.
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
import com.quatetro.smarthome.core.devices.PowerPlugWifiInteractor
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.info.alarm
import com.quatetro.smarthome.models.device.info.power
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.SwitchProgressView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.customview.device.list.StatusCompactView
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.hazarddevices.dialog.HazardDevicesDialog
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

/**
 * Builds the two bottom-sheet entries: a power toggle whose switch shows device.active as it was
 * when the list was built, and a settings entry. The toggle listener reads active and progress
 * from the device the sheet passes in (it), but it calls the interactor captured when the list was
 * built.
 */
private fun actions(context: Context, device: UIDevice, interactor: PowerPlugWifiInteractor) = listOf(
    DeviceActionsBottomSheet.Item.BasicItem(
        icon = R.drawable.ic_tile_plug,
        textRes = R.string.common_device_devicetype_power_plug,
        listener = {
            HazardDevicesDialog.hazardDeviceClickHandler(
                context, it, it.active, HazardDevicesDialog.Source.SWITCH, it.progress
            ) {
                // Runs only if the hazard handler lets the click through. The list switches use
                // the same handler with the same flags.
                interactor.switchPowerPlug()
            }
        },
        switch = device.active,
    ),
    DeviceActionsBottomSheet.Item.BasicItem(
        icon = R.drawable.ic_settings,
        textRes = R.string.common_alert_settings,
        listener = { device -> Launcher.launchDeviceSettings(context, device.type, device.uniqueId) },
    )
)

/**
 * UNCHECKED_CAST covers the cast of init to a holder type with a star-projected item, done when
 * the HolderManager is created.
 */
@Suppress("UNCHECKED_CAST")
fun powerPlugWifiFullHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // This setup block is stored in a HolderManager and reused. It reads item only inside the
    // click listener, the items factory and the bind block, so each read sees the item bound at
    // that moment.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.PowerPlugWifi>.(DeviceItemFullView) -> Unit =
        { root ->
            val statusSwitchView = StatusSwitchView(context)
            val powerPlugPowerView = StatusCompactView(context)
            statusSwitchView.setOnClickListener {
                // The interactor is a safe cast from deviceInteractor, so any other interactor
                // type turns the toggle into a no-op.
                HazardDevicesDialog.hazardDeviceClickHandler(
                    context, item.device, item.device.active, HazardDevicesDialog.Source.SWITCH, item.device.progress
                ) {
                    (item.deviceInteractor as? PowerPlugWifiInteractor)?.switchPowerPlug()
                }
            }
            powerPlugPowerView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_power, 0, 0, 0)
            powerPlugPowerView.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    // Pins the wattage badge to the card's bottom-end corner, 44dp in from the end
                    // and 15dp up from the bottom.
                    it.gravity = Gravity.BOTTOM or Gravity.END
                    it.marginEnd = 44.dpToPx()
                    it.bottomMargin = 15.dpToPx()
                }
            root.itemsFactory = {
                actions(context, item.device, item.powerPlugInteractor)
            }
            root.addAdditionalViews(statusSwitchView, powerPlugPowerView)
            bind {
                val device = item.device
                root.device = device

                // The switch state is reapplied on every bind. In the full card the switch is
                // hidden while the device is in alarm, not disabled.
                statusSwitchView.isProgress(device.progress)
                statusSwitchView.isChecked(device.active)
                statusSwitchView.setGone(device.alarm)

                val power = device.power
                // The badge shows only for a non-null, non-zero power while the plug is on. For
                // example, an active plug reporting 0 hides the badge, and so does an off plug
                // reporting 60. The else branch also hides a badge left visible by the previous
                // item.
                if (power != null && power != 0 && device.active) {
                    powerPlugPowerView.visible()
                    // Any spaces in the formatted watt string are removed before it is shown.
                    powerPlugPowerView.text = context.getString(R.string.powerplug_value_watt, power).replace(" ", "")
                    // The tint is chosen from the device type and the current power, so it can
                    // change from one bind to the next.
                    powerPlugPowerView.setBackgroundTint(device.type.getPowerBgColorDevices(power))
                } else {
                    powerPlugPowerView.gone()
                }
            }
        }
    // layout is 0 because layoutInflater replaces inflation. It reuses a pooled
    // DeviceItemFullView, or builds a new one when the pool has none. The result is cast because
    // the pool hands back a general view.
    return adapterDelegateLayoutContainer<DeviceItem.PowerPlugWifi, DeviceItem>(
        layout = 0,
        layoutInflater = { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) {
                DeviceItemFullView(parent.context)
            } as DeviceItemFullView
        }
    ) {
        val root = itemView as DeviceItemFullView
        root.setHasTransientState(true)
        // Reuses a pooled manager for this item class, or wraps init in a new one.
        val holderManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.PowerPlugWifi::class.java) {
            HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(View) -> Unit)
        }
        // Applies the setup to this holder and root once, before any bind, so views and listeners
        // are added a single time per holder.
        holderManager.init.invoke(this, root)
        // Pooled view and holder manager are taken out of the pools while attached and returned on detach
        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.PowerPlugWifi::class.java, holderManager)
            devicesAdapter.viewPool.remove(itemView)
        }
        onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.PowerPlugWifi::class.java, holderManager)
            devicesAdapter.viewPool.add(root)
        }
    }
}

/**
 * Compact variant: uses the same pooling scheme, with its own pool keys and view class.
 */
@Suppress("LongMethod", "UNCHECKED_CAST")
fun powerPlugWifiCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // Unlike the full card, the switch is a SwitchProgressView of type LIGHT_SWITCH. The badge is
    // added before the switch.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.PowerPlugWifiCompact>.(DeviceItemCompactView) -> Unit =
        { root ->
            val switchProgressView = SwitchProgressView(context)
            val powerPlugPowerView = StatusCompactView(context)
            switchProgressView.type = SwitchProgressView.Type.LIGHT_SWITCH
            switchProgressView.setOnClickListener {
                // A click only reaches the hazard handler while the device is available and not in
                // alarm. The bind block sets isEnabled by the same condition.
                if (item.device.available && !item.device.alarm)
                    HazardDevicesDialog.hazardDeviceClickHandler(
                        context, item.device, item.device.active, HazardDevicesDialog.Source.SWITCH, item.device.progress
                    ) {
                        (item.deviceInteractor as? PowerPlugWifiInteractor)?.switchPowerPlug()
                    }
            }
            root.itemsFactory = {
                actions(context, item.device, item.powerPlugInteractor)
            }
            root.addAdditionalViews(powerPlugPowerView, switchProgressView)
            bind {
                val device = item.device
                root.device = device

                // In this variant an unavailable or alarmed device keeps its switch visible but
                // disabled.
                switchProgressView.isEnabled = device.available && !device.alarm
                switchProgressView.isProgress(device.progress)
                switchProgressView.isChecked(device.active)

                val power = device.power
                // The rule is stricter than in the full card because it also needs available and
                // no alarm. For example, a plug that is on and drawing 60 W but unavailable has
                // its badge hidden.
                if (power != null && power != 0 && device.active && device.available && !device.alarm) {
                    powerPlugPowerView.visible()
                    powerPlugPowerView.setBackgroundTint(device.type.getPowerBgColorDevices(power))
                    powerPlugPowerView.text = context.getString(R.string.powerplug_value_watt, power).replace(" ", "")
                    // The power icon is set on every bind here, not once during setup as in the
                    // full card.
                    powerPlugPowerView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_power, 0, 0, 0)
                } else {
                    powerPlugPowerView.gone()
                }
            }
        }
    // Same pooling as the full delegate, keyed by DeviceItem.PowerPlugWifiCompact and
    // DeviceItemCompactView.
    return adapterDelegateLayoutContainer<DeviceItem.PowerPlugWifiCompact, DeviceItem>(
        layout = 0,
        layoutInflater = { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) {
                DeviceItemCompactView(parent.context)
            } as DeviceItemCompactView
        }
    ) {
        val root = itemView as DeviceItemCompactView
        root.setHasTransientState(true)
        val holderManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.PowerPlugWifiCompact::class.java) {
            HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(View) -> Unit)
        }
        holderManager.init.invoke(this, root)
        // Pooled view and holder manager are taken out of the pools while attached and returned on detach
        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.PowerPlugWifiCompact::class.java, holderManager)
            devicesAdapter.viewPool.remove(itemView)
        }
        onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.PowerPlugWifiCompact::class.java, holderManager)
            devicesAdapter.viewPool.add(root)
        }
    }
}
