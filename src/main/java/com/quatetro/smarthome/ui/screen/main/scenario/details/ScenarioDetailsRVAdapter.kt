/*
 * Shows a scenario's details as a card-style RecyclerView list of sealed Item entries. Each Item
 * subclass maps to a private view-type constant, onCreateViewHolder turns that constant into the
 * matching ScenarioDetailsVH subclass, and onBindViewHolder passes the item to that holder's bind.
 * The image loader and both click listeners reach holders only at creation, so holders made before
 * a listener is assigned keep the earlier value.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quatetro.smarthome.common.rvadapter.AbsCardRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder.ScenarioDetailsConditionVH
import com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder.ScenarioDetailsDelayDeviceVH
import com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder.ScenarioDetailsDelayVH
import com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder.ScenarioDetailsDeviceVH
import com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder.ScenarioDetailsDividerVH
import com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder.ScenarioDetailsHeaderVH
import com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder.ScenarioDetailsRemovedDeviceVH

//////////////////// Constants

private const val ITEM_VIEW_TYPE_HEADER = 10010
/**
 * View-type ids must stay distinct, because getItemViewType and onCreateViewHolder pair on these
 * values.
 */
private const val ITEM_VIEW_TYPE_REMOVED_DEVICE = 10020
private const val ITEM_VIEW_TYPE_DEVICE = 10030
private const val ITEM_VIEW_TYPE_CONDITION = 10040
private const val ITEM_VIEW_TYPE_DIVIDER = 10050
private const val ITEM_VIEW_TYPE_DELAY = 10070
private const val ITEM_VIEW_TYPE_DELAY_DEVICE = 10080

/**
 * Every list entry must be an Item subclass, or getItemViewType throws.
 */
class ScenarioDetailsRVAdapter(private val imageLoader: ImageLoader) :
    AbsCardRVAdapter<ScenarioDetailsRVAdapter.ScenarioDetailsVH>() {

//////////////////// Delay Listener

    var delayClickListener: ((Int, Int) -> Unit)? = null
    /**
     * Read only when a DeviceDelay holder is created, so assign it before rows appear.
     */
    var delayAlarmClickListener: ((_: UIDevice) -> Unit)? = null

//////////////////// Adapter

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Item.Header -> ITEM_VIEW_TYPE_HEADER
        is Item.RemovedDevice -> ITEM_VIEW_TYPE_REMOVED_DEVICE
        is Item.Device -> ITEM_VIEW_TYPE_DEVICE
        is Item.Condition -> ITEM_VIEW_TYPE_CONDITION
        is Item.Divider -> ITEM_VIEW_TYPE_DIVIDER
        is Item.Delay -> ITEM_VIEW_TYPE_DELAY
        is Item.DeviceDelay -> ITEM_VIEW_TYPE_DELAY_DEVICE
        else -> throw IllegalArgumentException("unknown view type")
    }

    /**
     * Each constant from getItemViewType maps to one holder class; an unknown id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScenarioDetailsVH = when (viewType) {
        ITEM_VIEW_TYPE_HEADER -> ScenarioDetailsHeaderVH(parent)
        ITEM_VIEW_TYPE_REMOVED_DEVICE -> ScenarioDetailsRemovedDeviceVH(parent)
        ITEM_VIEW_TYPE_DEVICE -> ScenarioDetailsDeviceVH(parent, imageLoader)
        ITEM_VIEW_TYPE_CONDITION -> ScenarioDetailsConditionVH(parent)
        ITEM_VIEW_TYPE_DIVIDER -> ScenarioDetailsDividerVH(parent)
        // Passes the listener's current value, possibly null, into the new holder.
        ITEM_VIEW_TYPE_DELAY -> ScenarioDetailsDelayVH(parent, delayClickListener)
        ITEM_VIEW_TYPE_DELAY_DEVICE -> ScenarioDetailsDelayDeviceVH(parent, imageLoader, delayAlarmClickListener)
        else -> throw IllegalArgumentException("unknown view type")
    }

    override fun onBindViewHolder(holder: ScenarioDetailsVH, position: Int) {
        // Runs the base card handling before the holder fills its own views.
        super.onBindViewHolder(holder, position)
        // The cast fails for any entry that is not an Item.
        holder.bind(getItem(position) as Item)
    }

    var armScenario = false

//////////////////// Items

    sealed class Item(inCard: Boolean) : AbsCardRVAdapter.AbsItem(inCard) {
        /**
         * The Boolean given to Item says whether the row sits inside a card: Header, Delay and
         * DeviceDelay do not, the rest do.
         */
        data class Header(val stringRes: Int) : Item(false)
        data class Delay(val minutes: Int, val seconds: Int) : Item(false)
        data class RemovedDevice(val id: String, val endpointId: String) : Item(true)
        data class Device(val device: UIDevice, val actionStringRes: Int?) : Item(true)
        data class DeviceDelay(val device: UIDevice) : Item(false)
        data class Condition(val stringRes: Int) : Item(true)
        /**
         * The reported inCard comes from this parameter, default true, even though true is always
         * passed to Item.
         */
        data class Divider(val short: Boolean, override val inCard: Boolean = true) : Item(true)
    }

    abstract class ScenarioDetailsVH(parent: ViewGroup, layoutId: Int) :
        AbsCardHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

        /**
         * Called on every bind with the item at that position, whose subclass matches the holder's
         * view type.
         */
        abstract fun bind(absItem: Item)
    }

}
