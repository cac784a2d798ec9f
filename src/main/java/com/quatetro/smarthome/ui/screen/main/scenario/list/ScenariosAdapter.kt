/*
 * Picks one of four row layouts for each scenario item from two flags: whether its scenario is an
 * arm-location one and whether compact display is on. getItemViewType encodes both flags as a view
 * type code, onCreateViewHolder maps that code back to a holder, and binding just hands the item
 * to the holder. A top-level helper gathers the distinct indicators for a device list.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.list

import android.view.ViewGroup
import com.quatetro.domain.util.isArmLocation
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.history.DeviceTypeIndicator
import com.quatetro.smarthome.ui.screen.main.scenario.list.viewholder.ScenarioArmLocationCompactVH
import com.quatetro.smarthome.ui.screen.main.scenario.list.viewholder.ScenarioArmLocationVH
import com.quatetro.smarthome.ui.screen.main.scenario.list.viewholder.ScenarioCustomCompactVH
import com.quatetro.smarthome.ui.screen.main.scenario.list.viewholder.ScenarioCustomVH
import com.quatetro.smarthome.utils.ui.toEventIndicator

/**
 * These codes must stay distinct, and each must have a branch in onCreateViewHolder, or creation
 * throws.
 */
private const val ITEM_TYPE_ARM_LOCATION = 1010
private const val ITEM_TYPE_ARM_LOCATION_COMPACT = 1011
private const val ITEM_TYPE_CUSTOM = 1020
private const val ITEM_TYPE_CUSTOM_COMPACT = 1021

class ScenariosAdapter(
    isCompactViewEnabled: Boolean,
    private val imageLoader: ImageLoader,
    private val onActionClick: (ScenarioListItem) -> Unit,
    private val onItemClick: (ScenarioListItem) -> Unit,
) : BaseRVAdapter<ScenarioListItem, ScenarioVH>() {

    var compactView: Boolean = isCompactViewEnabled
        set(value) {
            // Only a real change rebinds every row, because each row's view type depends on this
            // flag and existing holders would otherwise keep the old layout.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * For example, an arm-location scenario with compact view on yields 1011, which becomes a
     * ScenarioArmLocationCompactVH.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).scenario.isArmLocation())
            if (compactView) ITEM_TYPE_ARM_LOCATION_COMPACT else ITEM_TYPE_ARM_LOCATION
        else
            if (compactView) ITEM_TYPE_CUSTOM_COMPACT else ITEM_TYPE_CUSTOM

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ScenarioVH =
        when (viewType) {
            ITEM_TYPE_ARM_LOCATION -> ScenarioArmLocationVH(parent, onActionClick, onItemClick)
            ITEM_TYPE_ARM_LOCATION_COMPACT -> ScenarioArmLocationCompactVH(parent, onActionClick, onItemClick)
            // Only the full custom holder receives the image loader; the other three get just the
            // click callbacks.
            ITEM_TYPE_CUSTOM -> ScenarioCustomVH(parent, imageLoader, onActionClick, onItemClick)
            ITEM_TYPE_CUSTOM_COMPACT -> ScenarioCustomCompactVH(parent, onActionClick, onItemClick)
            else -> throw IllegalArgumentException("Unsupported view type")
        }

    override fun onBindViewHolder(
        holder: ScenarioVH,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

}

/**
 * Devices with a null type, or whose type maps to null, are dropped, and the set removes
 * duplicates, so three devices of one type give one indicator.
 */
fun getDeviceTypeIndicators(devices: List<UIDevice>): Set<DeviceTypeIndicator> =
    devices.mapNotNull { it.type?.toEventIndicator() }.toSet()
