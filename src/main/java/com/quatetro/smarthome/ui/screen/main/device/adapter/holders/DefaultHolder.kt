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
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.adapter.HolderManager
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet
import java.util.LinkedList

/**
 * Builds a new list on each call with one action, a settings entry. Its listener opens device
 * settings for the tapped device's type and unique id, launched from this context.
 */
private fun Context.actions(): LinkedList<DeviceActionsBottomSheet.Item> {
    val actions = LinkedList<DeviceActionsBottomSheet.Item>()
    actions.add(DeviceActionsBottomSheet.Item.BasicItem(R.drawable.ic_settings, R.string.common_alert_settings, listener = { uiDevice ->
            Launcher.launchDeviceSettings(this, uiDevice.type, uiDevice.uniqueId)
        }))
    return actions
}

/**
 * Returns the delegate for DeviceItem.Default rows. It draws DeviceItemFullView instances from
 * devicesAdapter.viewPool and HolderManager instances from holderManagersPool, both keyed by
 * class.
 */
@Suppress("UNCHECKED_CAST")
fun defaultFullHolder(
    devicesAdapter: DevicesAdapter
): AdapterDelegate<List<DeviceItem>> {
    // Wires a view to its holder: itemsFactory rebuilds the action list whenever it runs, and the
    // bind block copies the current item's device into the view on every rebind.
    fun init(
        holder: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Default>,
        root: DeviceItemFullView
    ) {
        root.itemsFactory = { holder.context.actions() }
        holder.bind {
            root.device = holder.item.device
        }
    }

    // Takes a pooled DeviceItemFullView if getView finds one for this class, otherwise the lambda
    // creates one from the parent's context; the cast throws if the pool hands back another type.
    fun createVew(parent: ViewGroup, viewType: Int): View =
        devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) {
            DeviceItemFullView(parent.context)
        } as DeviceItemFullView

    fun bind(holder: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Default>) {
        val root = holder.itemView as DeviceItemFullView
        // Marks the view as having transient state, a flag RecyclerView checks before recycling
        // it, so the view stays out of RecyclerView's own recycled pool.
        root.setHasTransientState(true)
        // Reuses a HolderManager pooled under this item class, or makes one from init; the cast
        // widens init's holder type to the star-projected form HolderManager takes.
        val holderManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.Default::class.java) {
            HolderManager(::init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        holderManager.init(holder, root)

        // While the view is attached, its manager and view are taken out of the pools so another
        // bind or createVew cannot claim them.
        holder.onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.Default::class.java, holderManager)
            devicesAdapter.viewPool.remove(holder.itemView)
        }

        // On detach the view is cleared if it is a CleanableView, then it and its manager go back
        // into the pools for later rows.
        holder.onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.Default::class.java, holderManager)
            devicesAdapter.viewPool.add(root)
        }
    }

    // View type 0 is passed first, and the lambda picks this delegate only for DeviceItem.Default
    // items.
    return DslLayoutContainerListAdapterDelegate<DeviceItem.Default, DeviceItem>(
        0,
        { item, _, _ -> item is DeviceItem.Default },
        ::bind,
        ::createVew
    )
}

/**
 * Same flow as defaultFullHolder, but for DeviceItem.DefaultCompact with DeviceItemCompactView, so
 * its pools are keyed by the compact classes.
 */
@Suppress("UNCHECKED_CAST")
fun defaultCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {

    fun init(
        holder: AdapterDelegateLayoutContainerViewHolder<DeviceItem.DefaultCompact>,
        root: DeviceItemCompactView
    ) {
        root.itemsFactory = { holder.context.actions() }
        holder.bind {
            root.device = holder.item.device
        }
    }

    fun createVew(parent: ViewGroup, viewType: Int): View =
        devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) {
            DeviceItemCompactView(parent.context)
        } as DeviceItemCompactView

    // Mirrors the full bind: transient state, pooled manager, then attach and detach hooks that
    // move the manager and view out of and back into the pools.
    fun bind(holder: AdapterDelegateLayoutContainerViewHolder<DeviceItem.DefaultCompact>) {
        val root = holder.itemView as DeviceItemCompactView
        root.setHasTransientState(true)
        val holderManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.DefaultCompact::class.java) {
            HolderManager(::init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        holderManager.init(holder, root)

        holder.onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.DefaultCompact::class.java, holderManager)
            devicesAdapter.viewPool.remove(holder.itemView)
        }

        holder.onViewDetachedFromWindow {
            (root as? CleanableView)?.cleanView()
            devicesAdapter.holderManagersPool.add(DeviceItem.DefaultCompact::class.java, holderManager)
            devicesAdapter.viewPool.add(root)
        }
    }

    // Also passes view type 0, and matches only DeviceItem.DefaultCompact items.
    return DslLayoutContainerListAdapterDelegate<DeviceItem.DefaultCompact, DeviceItem>(
            0,
            { item, _, _ -> item is DeviceItem.DefaultCompact },
            ::bind,
            ::createVew
    )
}
