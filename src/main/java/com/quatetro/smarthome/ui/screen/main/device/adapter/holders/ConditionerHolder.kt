/*
 * Builds two list delegates for conditioner items, a full one and a compact one, each adding a
 * power switch to the standard device view. The layout inflater takes the row view from the
 * adapter's view pool. The holder body gets a HolderManager that wraps the init block from the
 * manager pool and runs it against that view. Attaching a view removes it and its manager from
 * both pools. Detaching cleans the view and puts both back, so a later holder of the same item
 * type can reuse them.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.View

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.SwitchProgressView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.adapter.HolderManager
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet

/**
 * Both delegates use this list for their action sheet; its settings entry opens device settings
 * with the type and uniqueId of the value passed to its click lambda.
 */
private fun actions(context: Context) = listOf(
    DeviceActionsBottomSheet.Item.BasicItem(
        R.drawable.ic_settings,
        R.string.common_alert_settings,
        { Launcher.launchDeviceSettings(context, it.type, it.uniqueId) }
    )
)

fun conditionerFullHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // This block runs through HolderManager rather than as the delegate body. It creates the
    // switch once per view and registers bind, which re-reads item.device on every bind to refresh
    // the view and the switch's progress and checked states.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Conditioner>.(DeviceItemFullView) -> Unit = { itemView ->
        val statusSwitch = StatusSwitchView(context)
        statusSwitch.setOnClickListener {
            // The item is read when the click happens, so it reaches the interactor of the item
            // bound at that moment.
            item.conditionerInteractor.switchPower()
        }
        itemView.itemsFactory = { actions(context) }
        itemView.addAdditionalViews(statusSwitch)
        bind {
            val device = item.device
            itemView.device = device
            statusSwitch.isProgress(device.progress)
            statusSwitch.isChecked(device.active)
        }
    }

    return adapterDelegateLayoutContainer<DeviceItem.Conditioner, DeviceItem>(
        0,
        layoutInflater = { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) { DeviceItemFullView(parent.context) } as DeviceItemFullView
        }
    ) {
        val root = itemView as DeviceItemFullView
        // RecyclerView does not recycle a view with transient state into its own pool, so reuse
        // goes through the adapter's pools in the detach callback.
        root.setHasTransientState(true)

        // Reuse a pooled holder manager for this item type, or create one around the init block
        val carFullViewManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.Conditioner::class.java) {
            // The unchecked cast fits the typed init block to HolderManager's generic signature.
            // It holds only while managers under this class key are paired with Conditioner
            // holders and DeviceItemFullView roots.
            @Suppress("UNCHECKED_CAST")
            HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(View) -> Unit)
        }

        // This must run before the first bind, since bind is registered inside init.
        carFullViewManager.init(this, root)

        onViewAttachedToWindow {
            // Removing on attach keeps an on-screen manager and view out of the pools, so no other
            // holder can take them while shown.
            devicesAdapter.holderManagersPool.remove(DeviceItem.Conditioner::class.java, carFullViewManager)
            devicesAdapter.viewPool.remove(itemView)
        }

        onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.Conditioner::class.java, carFullViewManager)
            devicesAdapter.viewPool.add(root)
        }
    }
}

fun conditionerCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // Unlike the full variant, this uses a SwitchProgressView of LIGHT_SWITCH type and also
    // disables it when the device is not available.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.ConditionerCompact>.(DeviceItemCompactView) -> Unit = { itemView ->
        val statusSwitch = SwitchProgressView(context)
        itemView.itemsFactory = { actions(context) }
        statusSwitch.type = SwitchProgressView.Type.LIGHT_SWITCH
        statusSwitch.setOnClickListener {
            item.conditionerInteractor.switchPower()
        }
        itemView.itemsFactory = { actions(context) }
        itemView.addAdditionalViews(statusSwitch)
        bind {
            val device = item.device
            itemView.device = device
            statusSwitch.isEnabled = device.available
            statusSwitch.isProgress(device.progress)
            statusSwitch.isChecked(device.active)
        }
    }

    return adapterDelegateLayoutContainer<DeviceItem.ConditionerCompact, DeviceItem>(
        0,
        layoutInflater = { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) { DeviceItemCompactView(parent.context) } as DeviceItemCompactView
        }
    ) {
        val root = itemView as DeviceItemCompactView
        root.setHasTransientState(true)

        // Reuse a pooled holder manager for this item type, or create one around the init block
        val carFullViewManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.ConditionerCompact::class.java) {
            @Suppress("UNCHECKED_CAST")
            HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(View) -> Unit)
        }

        carFullViewManager.init(this, root)

        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.ConditionerCompact::class.java, carFullViewManager)
            devicesAdapter.viewPool.remove(itemView)
        }

        onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.ConditionerCompact::class.java, carFullViewManager)
            devicesAdapter.viewPool.add(root)
        }
    }
}
