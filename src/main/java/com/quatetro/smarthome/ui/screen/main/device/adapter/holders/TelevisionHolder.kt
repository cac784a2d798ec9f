/*
 * Builds two adapter delegates for television items: one uses the full device card and one uses
 * the compact card, and each adds a power button that calls switchPower on the bound item's
 * tvInteractor. Neither delegate inflates a layout. Item views come from devicesAdapter.viewPool
 * and a HolderManager comes from holderManagersPool, both keyed by class. When a holder is
 * attached, its view and manager are removed from the pools. When it is detached, the view is
 * cleaned if possible and both are put back. Both cards use the same settings action list.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter.holders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.commandProgress
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.customview.device.list.ImageButtonProgressView
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.adapter.HolderManager
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet
import com.quatetro.smarthome.utils.generateBackgroundWithShadow
import com.quatetro.smarthome.utils.view.dpToPx

/**
 * Builds the itemsFactory list for both cards. It holds a single settings entry that launches
 * device settings for the clicked device's type and uniqueId, using this Context. Each call
 * returns a new list.
 */
private fun Context.actions(): List<DeviceActionsBottomSheet.Item.BasicItem> {
    val onSettingsClick: (device: UIDevice) -> Unit = { device ->
        Launcher.launchDeviceSettings(this, device.type, device.uniqueId)
    }
    return listOf(
        DeviceActionsBottomSheet.Item.BasicItem(
            R.drawable.ic_settings,
            R.string.common_alert_settings,
            onSettingsClick
        )
    )
}

@Suppress("UNCHECKED_CAST")
fun tvFullHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // Runs with the view holder as receiver and the full card as root. It creates the power button
    // once, adds it to the card, and registers a bind block that refreshes the button from
    // whatever item is currently bound.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.Television>.(root: DeviceItemFullView) -> Unit = { itemView ->
        val holder = this

        val powerButton = ImageButtonProgressView(holder.context).apply {
            iconRes = R.drawable.ic_power_on
            iconColorRes = R.color.white
            progressColorRes = R.color.white
            background = holder.context.generateBackgroundWithShadow(R.color.status_color,
                R.color.black_54,
                itemView.context.resources.getDimension(R.dimen.arm_status_radius).toInt(),
                16.dpToPx())
            setOnClickListener {
                // holder.item is read when the click happens, so the click switches the item bound
                // at that moment, not the one bound when the button was built.
                holder.item.tvInteractor.switchPower()
            }
        }

        itemView.apply {
            itemsFactory = { holder.context.actions() }
            addAdditionalViews(powerButton)
        }

        holder.bind {
            val device = holder.item.device
            itemView.device = device
            // An unavailable device gets a disabled button, but its command progress is still
            // applied below.
            powerButton.isEnabled = device.available

            val progress =
                device.commandProgress
            powerButton.setProgress(progress)
        }
    }

    return adapterDelegateLayoutContainer<DeviceItem.Television, DeviceItem>(
        layout = 0,
        layoutInflater = { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemFullView::class.java as Class<View>) {
                DeviceItemFullView(parent.context)
            } as DeviceItemFullView
        }
    ) {
        val view = itemView as DeviceItemFullView
        // With transient state set, RecyclerView does not place the view in its own recycled pool
        // by default, so reuse goes through devicesAdapter.viewPool instead.
        view.setHasTransientState(true)
        // Managers are pooled per item class. The init cast drops the specific holder and root
        // types so it can be passed to HolderManager.
        val holderManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.Television::class.java as Class<DeviceItem>) {
            HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        // Runs for every new holder, including one whose view came from the pool, so the power
        // button and bind block are set up again for this holder.
        holderManager.init(this, view)

        // While attached, the view and its manager are taken out of the pools; on detach they are returned for reuse.
        onViewAttachedToWindow {
            devicesAdapter.holderManagersPool.remove(DeviceItem.Television::class.java as Class<DeviceItem>, holderManager)
            devicesAdapter.viewPool.remove(this.itemView)
        }

        onViewDetachedFromWindow {
            (view as? CleanableView)?.let {
                // Only views that implement CleanableView are cleaned before pooling; any other
                // view goes back as it is.
                it.cleanView()
            }
            devicesAdapter.holderManagersPool.add(DeviceItem.Television::class.java as Class<DeviceItem>, holderManager)
            devicesAdapter.viewPool.add(view)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun tvCompactHolder(devicesAdapter: DevicesAdapter): AdapterDelegate<List<DeviceItem>> {
    // Same flow as the full card, but the button has a fixed 40 by 40 dp size and an explicit
    // bgRes. Its background color is recomputed on every bind.
    val init: AdapterDelegateLayoutContainerViewHolder<DeviceItem.TelevisionCompact>.(root: DeviceItemCompactView) -> Unit = { itemView ->
        val holder = this

        val powerButton = ImageButtonProgressView(holder.context).apply {
            bgRes = R.drawable.bg_button_timer
            iconRes = R.drawable.ic_power_on
            iconColorRes = R.color.white
            progressColorRes = R.color.icons_tint
            iconPadding = 8.dpToPx()

            layoutParams = LinearLayout.LayoutParams(
                40.dpToPx(),
                40.dpToPx()
            )

            setOnClickListener {
                holder.item.tvInteractor.switchPower()
            }
        }

        itemView.apply {
            itemsFactory = { holder.context.actions() }
            addAdditionalViews(powerButton)
        }

        holder.bind {
            val device = holder.item.device
            itemView.device = device

            val progress =
                device.commandProgress
            powerButton.apply {
                isEnabled = device.available
                setProgress(progress)
                // Uses icons_tint when the device is available and gray otherwise. This is set on
                // every bind, so a reused button never keeps the color from its previous device.
                bgColorRes = if (device.available) R.color.icons_tint else R.color.gray
            }
        }
    }

    return adapterDelegateLayoutContainer<DeviceItem.TelevisionCompact, DeviceItem>(
        layout = 0,
        layoutInflater = { parent, _ ->
            devicesAdapter.viewPool.getView(DeviceItemCompactView::class.java as Class<View>) {
                DeviceItemCompactView(parent.context)
            } as DeviceItemCompactView
        }
    ) {
        val view = itemView as DeviceItemCompactView
        view.setHasTransientState(true)
        val holderManager = devicesAdapter.holderManagersPool.getHolder(DeviceItem.TelevisionCompact::class.java as Class<DeviceItem>) {
            HolderManager(init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit)
        }
        holderManager.init(this, view)

        // While attached, the view and its manager are taken out of the pools; on detach they are returned for reuse.
        onViewAttachedToWindow {
            // The key is TelevisionCompact, so compact and full managers are kept in separate pool
            // entries.
            devicesAdapter.holderManagersPool.remove(DeviceItem.TelevisionCompact::class.java as Class<DeviceItem>, holderManager)
            devicesAdapter.viewPool.remove(this.itemView)
        }

        onViewDetachedFromWindow {
            (view as? CleanableView)?.let {
                it.cleanView()
            }
            // Returns the manager under the same TelevisionCompact key that getHolder and remove
            // use, so the next compact holder can take it.
            devicesAdapter.holderManagersPool.add(DeviceItem.TelevisionCompact::class.java as Class<DeviceItem>, holderManager)
            devicesAdapter.viewPool.add(view)
        }
    }
}
