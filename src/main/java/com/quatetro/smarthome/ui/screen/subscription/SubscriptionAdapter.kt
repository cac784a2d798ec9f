/*
 * Shows a subscription's details as a RecyclerView list, with one row per
 * SubscriptionViewModel.SubscriptionItem. getItemViewType maps each item subclass to a view type
 * constant, and onCreateViewHolder builds the matching holder for that type. onBindViewHolder then
 * fills the holder from the item at that position. Holders with clickable parts set their click
 * listeners once, when they are created. Each bind only swaps in the callback for the current
 * item, so a recycled holder never invokes the callback of an item it showed earlier.
 */
package com.quatetro.smarthome.ui.screen.subscription

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.quatetro.domain.models.user.Subscription
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.utils.format
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getString
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.ui.toDp
import com.quatetro.smarthome.utils.withCurrency
import org.jetbrains.anko.backgroundColorResource

/**
 * These view type ids link getItemViewType to onCreateViewHolder, and each value must stay
 * distinct so that every item kind resolves to exactly one holder class.
 */
private const val VIEW_TYPE_TITLE = 0
private const val VIEW_TYPE_HEADER = 1
private const val VIEW_TYPE_SIMPLE_ITEM = 2
private const val VIEW_TYPE_DIVIDER_SHORT = 3
private const val VIEW_TYPE_DIVIDER = 4
private const val VIEW_TYPE_CHANGE_SUBSCRIPTION_TYPE = 5

/**
 * The shared ImageLoader is passed through to each HeaderViewHolder, which is the only holder here
 * that loads images.
 */
class SubscriptionAdapter(
    private val imageLoader: ImageLoader
) : BaseRVAdapter<SubscriptionViewModel.SubscriptionItem, RecyclerView.ViewHolder>() {

    /**
     * Five data item kinds share the simple cell type because they all render as a SettingsCell
     * with an icon, a title and a value. The two divider items are matched by equality rather than
     * by type check.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SubscriptionViewModel.SubscriptionItem.Title -> VIEW_TYPE_TITLE
            is SubscriptionViewModel.SubscriptionItem.Header -> VIEW_TYPE_HEADER
            is SubscriptionViewModel.SubscriptionItem.DeviceCountLimit,
            is SubscriptionViewModel.SubscriptionItem.HistoryStorageLimit,
            is SubscriptionViewModel.SubscriptionItem.DeviceStatisticLimit,
            is SubscriptionViewModel.SubscriptionItem.Email,
            is SubscriptionViewModel.SubscriptionItem.CloudStorageTimeLimit -> VIEW_TYPE_SIMPLE_ITEM
            SubscriptionViewModel.SubscriptionItem.ShortDivider -> VIEW_TYPE_DIVIDER_SHORT
            SubscriptionViewModel.SubscriptionItem.Divider -> VIEW_TYPE_DIVIDER
            is SubscriptionViewModel.SubscriptionItem.ChangeSubscriptionAction -> VIEW_TYPE_CHANGE_SUBSCRIPTION_TYPE
        }
    }

    /**
     * Any id that getItemViewType cannot return reaches the else branch and throws
     * IllegalArgumentException instead of creating a wrong holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_TITLE -> TitleViewHolder(parent)
        VIEW_TYPE_HEADER -> HeaderViewHolder(parent, imageLoader)
        VIEW_TYPE_SIMPLE_ITEM -> SimpleItemViewHolder(parent)
        VIEW_TYPE_DIVIDER_SHORT -> ShortDividerViewHolder(parent)
        VIEW_TYPE_DIVIDER -> DividerViewHolder(parent)
        VIEW_TYPE_CHANGE_SUBSCRIPTION_TYPE -> ChangeSubscriptionPlanViewHolder(parent)
        else -> throw IllegalArgumentException("Not supported viewType")
    }

    /**
     * Each cast relies on getItemViewType having given this position the holder's type. Divider
     * holders show fixed content, so they have no branch and nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(getItem(position) as SubscriptionViewModel.SubscriptionItem.Title)
            is HeaderViewHolder -> holder.bind(getItem(position) as SubscriptionViewModel.SubscriptionItem.Header)
            is SimpleItemViewHolder -> holder.bind(getItem(position))
            is ChangeSubscriptionPlanViewHolder -> holder.bind(getItem(position) as SubscriptionViewModel.SubscriptionItem.ChangeSubscriptionAction)
        }
    }

    class TitleViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateView(R.layout.item_header)) {

        fun bind(item: SubscriptionViewModel.SubscriptionItem.Title) {
            // The text comes from the item's textId through the imported getString helper, with a
            // colon appended. For example, a title resolving to "Plan" is shown as "Plan:".
            itemView.findViewById<TextView>(R.id.tvTitle).text = "${getString(item.textId)}:"
        }
    }

    internal class HeaderViewHolder(
        parent: ViewGroup,
        private val imageLoader: ImageLoader
    ) : RecyclerView.ViewHolder(parent.inflateView(R.layout.item_subscription_header)) {

        /**
         * The click listener is attached once in init, and it reads this field when clicked, so
         * the action always follows the item that was bound most recently.
         */
        private var changeSubscriptionCallback: (() -> Unit)? = null

        init {
            itemView.findViewById<Button>(R.id.btChangeSubscrpitionPlan).setOnClickListener {
                changeSubscriptionCallback?.invoke()
            }
        }

        fun bind(item: SubscriptionViewModel.SubscriptionItem.Header) {
            // This is reassigned on every bind so that a holder recycled from another header does
            // not run that header's callback.
            changeSubscriptionCallback = item.changeSubscriptionCallback
            imageLoader.loadImageWithFullPath(
                itemView.findViewById<ImageView>(R.id.ivSubscriptionIcon),
                item.imageUrl,
                CenterInside()
            )
            itemView.findViewById<TextView>(R.id.tvSubscriptionName).text = item.name
            // Only a price of exactly 0.0 shows the free label. Any other price is formatted,
            // given the item's currency, and followed by the per-month suffix string.
            itemView.findViewById<TextView>(R.id.tvSubscriptionPrice).text =
                if (item.price == 0.0) itemView.context.getString(R.string.subscriptions_free)
                else (item.price.format().withCurrency(item.currency) + itemView.context.getString(R.string.subscriptions_per_month))

        }

    }

    /**
     * The cell is built in code rather than inflated, and it is shared by the email, storage,
     * statistic and device count rows.
     */
    internal class SimpleItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(SettingsCell(parent.context)) {

        init {
            (itemView as SettingsCell).apply {
                // A view created without a parent gets no layout params, so the cell is given full
                // width and a height that wraps its content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                type = SettingsCell.Type.NOT_CHANGEABLE
                setBackgroundColor(context.getColorCompat(R.color.white))
            }
        }

        /**
         * The item is matched to one of five kinds, each with its own binder. Any other kind
         * leaves the cell as it was.
         */
        fun bind(item: SubscriptionViewModel.SubscriptionItem) {
            val context = itemView.context
            val view = itemView as SettingsCell

            if (item is SubscriptionViewModel.SubscriptionItem.Email) {
                bindEmailItem(view, context, item)
            } else if (item is SubscriptionViewModel.SubscriptionItem.CloudStorageTimeLimit) {
                bindCloudStorageItem(view, context, item)
            } else if (item is SubscriptionViewModel.SubscriptionItem.HistoryStorageLimit) {
                bindHistoryStorageItem(view, context, item)
            } else if (item is SubscriptionViewModel.SubscriptionItem.DeviceStatisticLimit) {
                bindDeviceStatisticItem(view, context, item)
            } else if (item is SubscriptionViewModel.SubscriptionItem.DeviceCountLimit) {
                bindDeviceCountItem(view, context, item)
            }
        }

        private fun bindDeviceCountItem(
            view: SettingsCell,
            context: Context,
            item: SubscriptionViewModel.SubscriptionItem.DeviceCountLimit
        ) {
            // A negative count means the device group has no limit
            view.value = (
                item.deviceLimit.count.let {
                    // For example, a count of 5 shows "5" and a count of 0 shows "0", while -1
                    // shows the unlimited string.
                    if (it >= 0) it.toString() else context.getString(R.string.subscriptions_unlimited)
                }
            )
            // Each device group gets its own title string. Four groups reuse the icon of a
            // UIDevice type, and sensors use a dedicated drawable.
            when (item.deviceLimit.groupId) {
                Subscription.Device.GroupId.CAMERA -> {
                    view.iconRes = UIDevice.Type.CameraFixed.icon
                    view.title = context.getString(R.string.subscriptions_camera)
                }
                Subscription.Device.GroupId.GATEWAY -> {
                    view.iconRes = UIDevice.Type.Router.icon
                    view.title = context.getString(R.string.subscriptions_hub)
                }
                Subscription.Device.GroupId.IR -> {
                    view.iconRes = UIDevice.Type.RedAtom.icon
                    view.title = context.getString(R.string.subscriptions_ir)
                }
                Subscription.Device.GroupId.HEATER -> {
                    view.iconRes = UIDevice.Type.Heater.icon
                    view.title = context.getString(R.string.subscriptions_heater)
                }
                Subscription.Device.GroupId.SENSORS -> {
                    view.iconRes = R.drawable.ic_sensors
                    view.title = context.getString(R.string.subscriptions_sensors)
                }
            }
        }

        private fun bindEmailItem(
            view: SettingsCell,
            context: Context,
            item: SubscriptionViewModel.SubscriptionItem.Email
        ) {
            view.iconRes = R.drawable.ic_email
            view.title = context.getString(R.string.subscriptions_main)
            // The email is shown as the row value exactly as given, with no formatting.
            view.value = item.userEmail
        }

        private fun bindCloudStorageItem(
            view: SettingsCell,
            context: Context,
            item: SubscriptionViewModel.SubscriptionItem.CloudStorageTimeLimit
        ) {
            view.iconRes = R.drawable.ic_cloud_outline
            view.title = context.getString(R.string.subscriptions_cloud)
            // Cloud storage uses the "until" prefix, whereas history and statistics use the "last"
            // prefix for their day counts.
            timeText(view, R.string.subscriptions_until, item.days)
        }

        private fun bindHistoryStorageItem(
            view: SettingsCell,
            context: Context,
            item: SubscriptionViewModel.SubscriptionItem.HistoryStorageLimit
        ) {
            view.iconRes = R.drawable.ic_home_history
            view.title = context.getString(R.string.subscriptions_history)
            timeText(view, R.string.subscriptions_last, item.days)

        }

        private fun bindDeviceStatisticItem(
            view: SettingsCell,
            context: Context,
            item: SubscriptionViewModel.SubscriptionItem.DeviceStatisticLimit
        ) {
            view.iconRes = R.drawable.ic_statistics
            view.title = context.getString(R.string.subscriptions_statistics)
            timeText(view, R.string.subscriptions_last, item.days)
        }

        // A single day is shown as 24 hours
        private fun timeText(view: SettingsCell, prefix: Int, days: Int) {
            // For example, days = 1 gives prefix + " 24 " + hours, and days = 7 gives prefix + " 7
            // " + days. Zero and negative counts follow the plural branch unchanged.
            view.value = (
                if (days == 1) {
                    view.context.getString(prefix) + " 24 " + view.context.getString(R.string.subscriptions_hours)
                } else {
                    view.context.getString(prefix) + " " + days + " " + view.context.getString(R.string.subscriptions_days)
                }
            )
        }
    }

    /**
     * The layout is fixed, so this holder is never bound.
     */
    class ShortDividerViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateView(R.layout.item_divider_short))

    /**
     * A plain View one dp tall, converted to pixels by toDp, with a translucent black background
     * serves as a full-width separator line without inflating a layout.
     */
    class DividerViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.toDp(context)
            )
            backgroundColorResource = R.color.black_10
        })

    /**
     * Icon, title, style and click handling are all fixed in init, so bind only has to supply the
     * callback.
     */
    internal class ChangeSubscriptionPlanViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(SettingsCell(parent.context)) {

        private var changeSubscriptionCallback: (() -> Unit)? = null

        init {
            (itemView as SettingsCell).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                type = SettingsCell.Type.IMPORTANT_RED
                setBackgroundColor(context.getColorCompat(R.color.white))
                iconRes = R.drawable.ic_change_subscription_type
                title = context.getString(R.string.subscriptions_change)
                // An empty value keeps the cell's value text blank so that only the action title
                // appears.
                value = ""
                setOnClickListener {
                    changeSubscriptionCallback?.invoke()
                }
            }
        }

        fun bind(item: SubscriptionViewModel.SubscriptionItem.ChangeSubscriptionAction) {
            // Replacing the callback here means a click always runs the action of the item
            // currently shown.
            changeSubscriptionCallback = item.callback
        }

    }
}
