/*
 * Shows a list of the caller's items as rows in a bottom sheet, with a title, an add button and a
 * close button. A subclass calls initState to pass in its items, the selected id and two helper
 * objects. The ItemFormatter turns each item into a SheetItem, and the adapter draws each
 * SheetItem as a compact or full row. Row taps and settings taps go back through the
 * ItemActionHandler with the row's id. The adapter's fields are shared state that every row reads
 * while it is being bound, and initState uses the sheet's views, so those views must already
 * exist.
 */
package com.quatetro.smarthome.ui.screen.sheets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.BaseViewModel
import com.quatetro.smarthome.ui.customview.setBadgeCount
import com.quatetro.smarthome.utils.getString
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.bottom_sheet_main_menu2.*
import kotlinx.android.synthetic.main.item_location_full.view.*

import org.jetbrains.anko.setBackgroundColorResource

abstract class MainMenuBottomSheet<T, VM : BaseViewModel>(
    context: Context,
    private val titleRes: Int
) :
    MvvmBottomSheet<VM>(context) {

    /**
     * Read only when ivAdd is tapped, so it can be set or changed at any time; if it is null, the
     * tap does nothing.
     */
    var onAddClickListener: (() -> Unit)? = null
    private var itemActionHandler: ItemActionHandler? = null
    private var adapter = SheetAdapter()

    /**
     * The as View cast fails if bottomSheetLayout has no parent yet or if its parent is not a
     * View.
     */
    override val parent get() = bottomSheetLayout.parent as View

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.bottom_sheet_main_menu2

    override fun initView() {
        rvSheetItems.layoutManager = LinearLayoutManager(context)
        rvSheetItems.adapter = adapter
        ivAdd.setOnClickListener { onAddClickListener?.invoke() }
        ivClose.setOnClickListener { dismiss() }
        tvTitle.setText(titleRes)
    }

    /**
     * The handler, formatter, selection and settings flag are set before items because setting
     * items starts a full rebind that reads them. compactView replaces whatever type map returned.
     * For example, with compactView true every row becomes SMALL and uses item_location.
     */
    protected fun initState(
        items: List<T>,
        selectedId: String?,
        showSettings: Boolean = false,
        showAddButton: Boolean = true,
        compactView: Boolean = true,
        itemActionHandler: ItemActionHandler,
        itemFormatter: ItemFormatter<T>
    ) {
        adapter.itemActionHandler = itemActionHandler
        adapter.itemFormatter = itemFormatter
        adapter.selectedId = selectedId
        adapter.showSettings = showSettings
        adapter.items = items.map {
            itemFormatter.map(it)
                .copy(type = if (compactView) SheetItemType.SMALL else SheetItemType.LARGE)
        }
        ivAdd.setGone(!showAddButton)
    }

    inner class SheetAdapter : RecyclerView.Adapter<SheetAdapter.SheetViewHolder>() {

        var selectedId: String? = null
        var showSettings: Boolean = false
        var itemActionHandler: ItemActionHandler? = null
        var itemFormatter: ItemFormatter<T>? = null
        /**
         * Any assignment, even of an equal list, calls notifyDataSetChanged and redraws every row.
         */
        var items: List<SheetItem> by Delegates.observable(listOf()) { _, _, _ ->
            notifyDataSetChanged()
        }

        /**
         * viewType is the ordinal from getItemViewType. LARGE gets the full layout, and every
         * other type gets the compact one.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SheetViewHolder {
            return if (viewType == SheetItemType.LARGE.ordinal) {
                SheetViewHolder(parent.inflateView(R.layout.item_location_full))
            } else {
                SheetViewHolder(parent.inflateView(R.layout.item_location))
            }
        }

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int): Int {
            return items[position].type.ordinal
        }

        override fun onBindViewHolder(holder: SheetViewHolder, position: Int) {
            holder.bind(items[position])
        }

        inner class SheetViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            fun bind(item: SheetItem) {
                itemView.tvName.text = item.title
                itemView.tvLocationInfo.text = item.subTitle
                // Only the row whose id equals selectedId gets the selection colour. Every other
                // row is reset to transparent, so a reused view does not keep an old highlight.
                itemView.setBackgroundColorResource(
                    if (selectedId == item.id) {
                        R.color.selection_item
                    } else {
                        R.color.transparent
                    }
                )
                if (item.icon != null) {
                    itemView.ivIcon.visible()
                    itemView.ivIcon.setImageResource(item.icon!!)
                } else {
                    itemView.ivIcon.gone()
                }
                itemView.tvBadge.setBadgeCount(item.badgeCount)

                // The loader is chosen by the row's type. If the formatter has no loader for that
                // size, nothing is loaded.
                when (item.type) {
                    SheetItemType.LARGE -> itemFormatter?.pictureLargeLoader?.invoke(
                        itemView.ivPicture,
                        item.imageUrl
                    )
                    else -> itemFormatter?.pictureSmallLoader?.invoke(
                        itemView.ivPicture,
                        item.imageUrl
                    )
                }

                // When settings are hidden, the listener is set to null, so a reused row loses its
                // old handler.
                itemView.ivSettings.setGone(!showSettings)
                itemView.ivSettings.setOnClickListener(getSettingsClickListener(showSettings))
                // The id and title are read at tap time through layoutPosition, not from the item
                // captured at bind time, so the tap reports the row's current position.
                itemView.setOnClickListener {
                    itemActionHandler?.onItemClick?.invoke(
                        items[layoutPosition].id,
                        items[layoutPosition].title
                    )
                }

                // Arming info appears only when both counts are present, and in that case it
                // replaces the selected check mark.
                if (item.armableCount != null && item.armedCount != null) {
                    itemView.tvLocationArmInfo?.visible()
                    itemView.ivArm?.visible()
                    bindArming(itemView, item.armableCount, item.armedCount)
                    itemView.ivSelected.gone()
                } else {
                    itemView.ivSelected.setGone(selectedId != item.id)
                    itemView.tvLocationArmInfo?.gone()
                    itemView.ivArm?.gone()
                }
            }

            /**
             * An example of the three outcomes: armedCount 0 hides the overlay and arm icon, even
             * though bind has just shown the icon, and shows the no-device text. 2 of 3 adds "
             * (2/3)", the partial overlay and the partial tint. 3 of 3 uses the armed overlay and
             * the arm_enable tint.
             */
            private fun bindArming(root: View, armableCount: Int, armedCount: Int) {
                if (armedCount == 0) {
                    root.ivOverlay?.gone()
                    root.ivArm?.gone()
                    root.tvLocationArmInfo.text = getString(R.string.rooms_no_device_armed)
                } else {
                    root.tvLocationArmInfo.text =
                        getString(R.string.common_location_location_armed) +
                                " ($armedCount/$armableCount)"
                    root.ivArm?.visible()
                    root.ivOverlay?.visible()

                    val allArmed = armedCount == armableCount
                    root.ivOverlay?.setBackgroundResource(
                        if (allArmed) R.drawable.bg_overlay_armed
                        else R.drawable.bg_overlay_partial_armed
                    )
                    root.ivArm?.setBackgroundTint(if (allArmed) R.color.arm_enable else R.color.arm_partial)
                }
            }

            /**
             * Returns null when settings are hidden. Otherwise the listener sends the id of the
             * row at its position when tapped.
             */
            private fun getSettingsClickListener(showSettings: Boolean): View.OnClickListener? {
                if (!showSettings) {
                    return null
                }
                return View.OnClickListener {
                    itemActionHandler?.onSettingsClick?.invoke(items[layoutPosition].id)
                }
            }
        }
    }

    /**
     * map builds the SheetItem for one item. Each loader receives the row's picture view and the
     * item's imageUrl, which may be null.
     */
    class ItemFormatter<T>(
        val map: (T) -> SheetItem,
        val pictureSmallLoader: ((ImageView, String?) -> Unit)? = null,
        val pictureLargeLoader: ((ImageView, String?) -> Unit)? = null
    )

    /**
     * onItemClick receives the row's id and title, and onSettingsClick receives only the id.
     * Either one may be null, in which case that tap does nothing.
     */
    class ItemActionHandler(
        val onItemClick: ((String, String) -> Unit)? = null,
        val onSettingsClick: ((String) -> Unit)? = null
    )
}
