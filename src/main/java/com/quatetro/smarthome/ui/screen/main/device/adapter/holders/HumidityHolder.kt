// DslLayoutContainerListAdapterDelegate is internal in adapterdelegates4-kotlin-dsl-layoutcontainer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslLayoutContainerListAdapterDelegate
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.models.device.info.active
import com.quatetro.smarthome.models.device.info.humidityInfo
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.ClimateView
import com.quatetro.smarthome.ui.customview.device.list.BatteryView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.customview.device.list.StatusFullView
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.adapter.HolderManager
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setVisible
import com.quatetro.smarthome.utils.view.updateLayoutParams
import java.util.LinkedList

/**
 * Builds the RecyclerView adapter delegates that show humidity devices, one for the full layout
 * and one for the compact layout. Each delegate takes its root view from the adapter's viewPool
 * and a HolderManager from holderManagersPool, keyed by the item class. The manager's init wires
 * the extra views into the root and registers a bind block. While a row is attached, its view and
 * manager are taken out of both pools; on detach the view is cleaned and both go back for reuse.
 * Both layouts share an action list with one settings entry, which launches device settings using
 * the type and uniqueId of the value its callback receives.
 */
private fun actions(context: Context) = LinkedList<DeviceActionsBottomSheet.Item>().apply {
    add(
        DeviceActionsBottomSheet.Item.BasicItem(
            R.drawable.ic_settings,
            R.string.common_alert_settings,
            { Launcher.launchDeviceSettings(context, it.type, it.uniqueId) },
        )
    )
}

/**
 * Runs the full-layout setup once per HolderManager, not once per binding, so the views built here
 * are reused for every item that manager later binds.
 */
fun humidityFullHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    val initView: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Humidity>.(DeviceItemFullView) -> Unit = { root ->
        val statusView = StatusFullView(context)
        val climateView = ClimateView(context)
        val batteryView = BatteryView(context)

        val batteryColumn = LinearLayout(context).apply {
            // -2 is WRAP_CONTENT, so the column only takes the size of the battery and climate
            // views.
            layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                // Pins the column to the bottom-end corner of the root, which the root must lay
                // out as a FrameLayout.
                gravity = Gravity.BOTTOM or Gravity.END
                marginEnd = 44.dpToPx()
                bottomMargin = 15.dpToPx()
            }
            // The margin is set before addView so it stays as an 8dp gap between the battery and
            // climate views.
            batteryView.updateLayoutParams { marginEnd = 8.dpToPx() }
            // Adding the battery first puts it before the climate view in the default horizontal
            // LinearLayout.
            addView(batteryView)
            addView(climateView)
        }

        root.itemsFactory = { actions(context) }
        root.addAdditionalViews(statusView, batteryColumn)

        bind {
            // Reads the currently bound item on every bind, so all fields below must be reset from
            // it, not only set when true.
            val device = item.device
            root.device = device
            device.humidityInfo.let {
                // The battery shows only when batteryAlarm is exactly true and the device is
                // available; missing humidity info hides it.
                batteryView.setVisible(it?.batteryAlarm == true && device.available)
                climateView.updateHumidity(it)
                // Missing info counts as inactive: with a null humidityInfo, both the background
                // and the text use the false status.
                statusView.setStatusBackground(it?.active ?: false)
                statusView.setText(device.type.statuses.getStatus(it?.active ?: false))
            }
        }
    }
    // The view type is ignored, and a pooled DeviceItemFullView is reused when there is one,
    // otherwise a new one is made.
    val viewFactory: (ViewGroup, Int) -> View = { parent, _ ->
        devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) { DeviceItemFullView(parent.context) } as DeviceItemFullView
    }
    // Views and holder managers are taken from the adapter's pools while attached and returned on detach
    val onHolderCreated: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Humidity>.() -> Unit = {
        val root = itemView as DeviceItemFullView
        root.setHasTransientState(true)
        val holderManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.Humidity::class.java) {
            // HolderManager takes a star-projected receiver, so the typed initView is cast to it.
            @Suppress("UNCHECKED_CAST")
            HolderManager(initView as AdapterDelegateLayoutContainerViewHolder<*>.(View) -> Unit)
        }
        holderManager.init(this, root)

        onViewAttachedToWindow {
            // Removing from both pools while attached stops another holder from getting this view
            // or manager while it is still on screen.
            devicesAdapter.holderManagersPool.remove(DeviceItem.Humidity::class.java, holderManager)
            devicesAdapter.viewPool.remove(itemView)
        }
        onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            // The manager goes back to its class key and the view to the view pool only after
            // cleaning, so the next user starts blank.
            devicesAdapter.holderManagersPool.add(DeviceItem.Humidity::class.java, holderManager)
            devicesAdapter.viewPool.add(root)
        }
    }
    // The predicate matches only Humidity items, so compact items go to the other delegate.
    return DslLayoutContainerListAdapterDelegate<DeviceItem.Humidity, DeviceItem>(
        0,
        { item, _, _ -> item is DeviceItem.Humidity },
        onHolderCreated,
        viewFactory
    )
}

/**
 * Same pooling scheme as the full holder, keyed by HumidityCompact so the two layouts never share
 * managers.
 */
fun humidityCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    val initView: AdapterDelegateLayoutContainerViewHolder<DeviceItem.HumidityCompact>.(DeviceItemCompactView) -> Unit = { root ->
        val batteryView = BatteryView(context)
        val climateView = ClimateView(context)

        batteryView.updateLayoutParams { marginEnd = 4.dpToPx() }

        root.itemsFactory = { actions(context) }
        root.addAdditionalViews(batteryView, climateView)

        bind {
            val device = item.device
            root.device = device
            device.humidityInfo.let {
                batteryView.setVisible(it?.batteryAlarm == true && device.available)
                // Unlike the full layout, humidity is cleared when a firmware update is pending or
                // the device is offline. For example, an online device with no update shows its
                // reading, and an offline one gets null.
                climateView.updateHumidity(if (device.firmwareUpdate || !device.online) null else it)
            }
        }
    }
    val viewFactory: (ViewGroup, Int) -> View = { parent, _ ->
        devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) { DeviceItemCompactView(parent.context) } as DeviceItemCompactView
    }
    // Views and holder managers are taken from the adapter's pools while attached and returned on detach
    val onHolderCreated: AdapterDelegateLayoutContainerViewHolder<DeviceItem.HumidityCompact>.() -> Unit = {
        val root = itemView as DeviceItemCompactView
        root.setHasTransientState(true)
        val holderManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.HumidityCompact::class.java) {
            @Suppress("UNCHECKED_CAST")
            HolderManager(initView as AdapterDelegateLayoutContainerViewHolder<*>.(View) -> Unit)
        }
        holderManager.init(this, root)

        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.HumidityCompact::class.java, holderManager)
            devicesAdapter.viewPool.remove(itemView)
        }
        onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.HumidityCompact::class.java, holderManager)
            devicesAdapter.viewPool.add(root)
        }
    }
    // Matches only HumidityCompact items.
    return DslLayoutContainerListAdapterDelegate<DeviceItem.HumidityCompact, DeviceItem>(
        0,
        { item, _, _ -> item is DeviceItem.HumidityCompact },
        onHolderCreated,
        viewFactory
    )
}
