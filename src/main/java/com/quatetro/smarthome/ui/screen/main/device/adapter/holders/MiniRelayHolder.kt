/*
 * Builds two adapter delegates that draw mini relay device items in a full and a compact list
 * layout, both offering the same bottom-sheet actions. Each delegate takes its row view from the
 * adapter's view pool and a HolderManager from the adapter's manager pool, keyed by item class.
 * The manager runs the init block against the holder and view. Attaching a holder to the window
 * takes its manager and view out of the pools. Detaching cleans the view and returns both to the
 * pools.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.devices.MiniRelayInteractor
import com.quatetro.smarthome.models.device.info.miniRelayInfo
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.MiniRelayStatusView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.adapter.HolderManager
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet

/**
 * Builds the bottom-sheet items: two relay switches, each passing its own first flag to
 * switchChannel, followed by a settings entry that opens device settings using the device's type
 * and uniqueId.
 */
private fun actions(
  context: Context,
  miniRelayInteractor: MiniRelayInteractor
) = listOf<DeviceActionsBottomSheet.Item>(
  DeviceActionsBottomSheet.Item.RelaySwitch(
    switchListener = { miniRelayInteractor.switchChannel(true) },
    first = true
  ),
  DeviceActionsBottomSheet.Item.RelaySwitch(
    switchListener = { miniRelayInteractor.switchChannel(false) },
    first = false
  ),
  DeviceActionsBottomSheet.Item.BasicItem(
    R.drawable.ic_settings,
    R.string.common_alert_settings,
    listener = { device ->
      Launcher.launchDeviceSettings(context, device.type, device.uniqueId)
    }
  )
)

internal fun miniRelayFullHolder(
  devicesAdapter: DevicesAdapter
): AdapterDelegate<List<DeviceItem>> {
  // Adds a status view whose two channel callbacks map to switchChannel(true) and
  // switchChannel(false). Callbacks read item when tapped, so they act on whichever item is bound
  // at that moment.
  val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.MiniRelay>.(DeviceItemFullView) -> Unit =
    { root ->
      val view = MiniRelayStatusView(context)
      view.channel1Callback = {
        item.miniRelayInteractor.switchChannel(true)
      }
      view.channel2Callback = {
        item.miniRelayInteractor.switchChannel(false)
      }
      root.itemsFactory = {
        actions(context, item.miniRelayInteractor)
      }
      root.addAdditionalViews(view)
      bind {
        val device = item.device
        root.device = device
        // When miniRelayInfo is null the status view keeps whatever info it showed before.
        device.miniRelayInfo?.let {
          view.info = it
        }
      }
    }
  // The layout id is 0 because layoutInflater supplies the view itself.
  return adapterDelegateLayoutContainer<DeviceItem.MiniRelay, DeviceItem>(
    0,
    layoutInflater = { parent, _ ->
      devicesAdapter.viewPool.getView(DeviceItemFullView::class.java) {
        DeviceItemFullView(parent.context)
      } as DeviceItemFullView
    }
  ) {
    val view = itemView as DeviceItemFullView
    // In RecyclerView a view with transient state is not placed into its own recycled pool.
    view.setHasTransientState(true)
    // holder managers and views are reused through the adapter's pools
    val manager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.MiniRelay::class.java) {
      // The cast lets one HolderManager type be stored per key; this key is only used here with
      // MiniRelay holders and full views.
      @Suppress("UNCHECKED_CAST")
      HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(View) -> Unit)
    }
    manager.init(this, view)

    // Removing the manager and view from the pools while shown keeps them from being handed to
    // another holder.
    onViewAttachedToWindow {
      devicesAdapter.holderManagersPool.remove(DeviceItem.MiniRelay::class.java, manager)
      devicesAdapter.viewPool.remove(itemView)
    }
    onViewDetachedFromWindow {
      (view as? CleanableView)?.cleanView()
      devicesAdapter.holderManagersPool.add(DeviceItem.MiniRelay::class.java, manager)
      devicesAdapter.viewPool.add(view)
    }
  }
}

internal fun miniRelayCompactHolder(
  devicesAdapter: DevicesAdapter
): AdapterDelegate<List<DeviceItem>> {
  // The compact init adds no status view, and its bind step only sets the device.
  val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.MiniRelayCompact>.(DeviceItemCompactView) -> Unit =
    { root ->
      root.itemsFactory = {
        actions(context, item.miniRelayInteractor)
      }
      bind {
        val device = item.device
        root.device = device
      }
    }
  return adapterDelegateLayoutContainer<DeviceItem.MiniRelayCompact, DeviceItem>(
    0,
    layoutInflater = { parent, _ ->
      devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java) {
        DeviceItemCompactView(parent.context)
      } as DeviceItemCompactView
    }
  ) {
    val view = itemView as DeviceItemCompactView
    // As in the full holder, this keeps RecyclerView from recycling the view into its own pool.
    view.setHasTransientState(true)
    val manager =
      devicesAdapter.holderManagersPool.getHolder(DeviceItem.MiniRelayCompact::class.java) {
        @Suppress("UNCHECKED_CAST")
        HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(View) -> Unit)
      }
    manager.init(this, view)

    // Same pool handoff as the full holder, under the MiniRelayCompact key.
    onViewAttachedToWindow {
      devicesAdapter.holderManagersPool.remove(DeviceItem.MiniRelayCompact::class.java, manager)
      devicesAdapter.viewPool.remove(itemView)
    }
    onViewDetachedFromWindow {
      (view as? CleanableView)?.cleanView()
      devicesAdapter.holderManagersPool.add(DeviceItem.MiniRelayCompact::class.java, manager)
      devicesAdapter.viewPool.add(view)
    }
  }
}
