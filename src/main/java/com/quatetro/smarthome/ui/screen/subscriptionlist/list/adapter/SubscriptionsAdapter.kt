// DslLayoutContainerListAdapterDelegate is internal in adapterdelegates4-kotlin-dsl-layoutcontainer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quatetro.smarthome.ui.screen.subscriptionlist.list.adapter

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslLayoutContainerListAdapterDelegate
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionHeaderItem
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionPlanItem
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionStatus
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionsItem
import com.quatetro.smarthome.utils.format
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBoldSpansTextFragments
import com.quatetro.smarthome.utils.withCurrency
import com.quatetro.smarthome.utils.view.setGone
import kotlinx.android.synthetic.main.item_subscriptions_list_header.*
import kotlinx.android.synthetic.main.item_subscriptions_list_plane.*
import javax.inject.Inject

/**
 * Shows a subscription selection list in a RecyclerView, built from header items and plan items,
 * each rendered by its own delegate registered in the delegates manager. The header delegate fills
 * three description texts with plan names and day counts bolded in white. The plan delegate fills
 * the price, the retention periods, the labels and the upgrade or downgrade buttons according to
 * the plan's status. Button clicks on a plan are reported through the shared callback property.
 * The list is replaced wholesale through swapItems, which redraws every row.
 */
class SubscriptionsAdapter @Inject constructor() : ListDelegationAdapter<List<SubscriptionsItem>>() {

    /**
     * Read when a button is clicked rather than when the row is bound, so it can be assigned after
     * rows exist; while it is null, clicks do nothing.
     */
    var callback: ((SubscriptionPlanItem) -> Unit)? = null

    init {
        // Each delegate claims rows by checking the item's concrete type: header items go to the
        // first delegate and plan items to the second.
        delegatesManager.apply {
            addDelegate(getSubscriptionHeaderDelegate())
            addDelegate(getPlaneDelegate())
        }
    }

    /**
     * Rows are inflated without attaching them to the parent, as RecyclerView requires, and are
     * filled by onHeaderItemBind on every bind.
     */
    private fun getSubscriptionHeaderDelegate(): AdapterDelegate<List<SubscriptionsItem>> =
        DslLayoutContainerListAdapterDelegate<SubscriptionHeaderItem, SubscriptionsItem>(R.layout.item_subscriptions_list_header,
            on = { item, _, _ -> item is SubscriptionHeaderItem },
            initializerBlock = {
                bind {
                    onHeaderItemBind()
                }
            },
            layoutInflater = { parent, layoutRes ->
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            })

    private fun AdapterDelegateLayoutContainerViewHolder<SubscriptionHeaderItem>.onHeaderItemBind() {
        val maxPlanName = item.maxPlanName
        val preMaxPlanName = item.preMaxPlanName

        // The template takes the lower plan name first and the top plan name second, and both
        // names are then bolded wherever they appear in the result.
        val headerDescription =
            getString(R.string.subscription_select_header_info, preMaxPlanName, maxPlanName)
        tvDescription.text = headerDescription.setBoldSpansTextFragments(*arrayOf(maxPlanName, preMaxPlanName), color = context.getColorCompat(R.color.white))

        // The count and the unit are joined into one fragment so the whole phrase, for example 30
        // followed by the days string, is bolded as a unit.
        val historyDays =
            item.historyDays.toString() + " " + getString(R.string.subscriptions_days)
        val statisticsHeaderDescription =
            getString(R.string.subscription_select_header_statistics_info, historyDays)
        tvStatisticsDescription.text = statisticsHeaderDescription.setBoldSpansTextFragments(*arrayOf(historyDays), color = context.getColorCompat(R.color.white))

        val videoDays = item.videoDays.toString() + " " + getString(R.string.subscriptions_days)
        val cloudHeaderDescription =
            getString(R.string.subscription_select_header_cloud_info, videoDays)
        tvCloudDescription.text = cloudHeaderDescription.setBoldSpansTextFragments(*arrayOf(videoDays), color = context.getColorCompat(R.color.white))

    }

    private fun getPlaneDelegate(): AdapterDelegate<List<SubscriptionsItem>> =
        DslLayoutContainerListAdapterDelegate<SubscriptionPlanItem, SubscriptionsItem>(R.layout.item_subscriptions_list_plane,
            on = { item, _, _ -> item is SubscriptionPlanItem },
            initializerBlock = {
                bind {
                    onSubscriptionItemBind()
                }
            },
            layoutInflater = { parent, layoutRes ->
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            }
        )

    /**
     * Sets every view on each call, because a recycled row keeps whatever text and visibility the
     * previous plan left on it.
     */
    private fun AdapterDelegateLayoutContainerViewHolder<SubscriptionPlanItem>.onSubscriptionItemBind() {

        //tvSubscriptionName
        tvSubscriptionName.text = item.name

        //tvSubscriptionCost
        tvSubscriptionCost.text = if (item.price == 0.0) {
            tvMonthLabel.setGone(true)
            getString(R.string.subscription_select_plan_free)
        } else {
            tvMonthLabel.setGone(false)
            item.price.format().withCurrency(item.currency)
        }

        //btnDowngrade
        btnDowngrade.setOnClickListener {
            callback?.invoke(item)
        }

        //btnUpgrade
        btnUpgrade.setOnClickListener {
            callback?.invoke(item)
        }

        // tvHistoryDaysCount
        val historyDaysMeasure = getCorrectDaysMeasure(item.historyDays, context)
        val historyDaysText = "${getCorrectDaysValue(item.historyDays, context)} $historyDaysMeasure"
        tvHistoryDaysCount.text = historyDaysText.setBoldSpansTextFragments(*arrayOf(historyDaysMeasure), color = context.getColorCompat(R.color.white))

        // tvStatisticsDaysCount
        val statisticsDaysMeasure = getCorrectDaysMeasure(item.statisticsDays, context)
        val statisticsDaysText = "${getCorrectDaysValue(item.statisticsDays, context)} $statisticsDaysMeasure"
        tvStatisticsDaysCount.text = statisticsDaysText.setBoldSpansTextFragments(*arrayOf(statisticsDaysMeasure), color = context.getColorCompat(R.color.white))

        // tvCloudDaysCount
        val videoDaysMeasure = getCorrectDaysMeasure(item.videoDays, context)
        val videoDaysText = "${getCorrectDaysValue(item.videoDays, context)} $videoDaysMeasure"
        tvCloudDaysCount.text = videoDaysText.setBoldSpansTextFragments(*arrayOf(videoDaysMeasure), color = context.getColorCompat(R.color.white))

        //tvPopularLabel
        tvPopularLabel.setGone(!item.isPopular)

        // The status decides which button gets its text and which of the two buttons and the
        // active label stay visible; only the current plan shows the active label.
        when (item.status) {
            SubscriptionStatus.UPGRADE -> {
                btnUpgrade.text = setChangeSubscriptionName(true, item.name, context)
                switchVisibility(false, true, isActiveGone = true)
            }
            SubscriptionStatus.DOWNGRADE -> {
                btnDowngrade.text = setChangeSubscriptionName(false, item.name, context)
                switchVisibility(true, true, isActiveGone = true)
            }
            SubscriptionStatus.CURRENT -> {
                tvPopularLabel.setGone(item.status == SubscriptionStatus.CURRENT)
                switchVisibility(true, true, isActiveGone = false)
            }
        }
    }

    /**
     * For each flag, true hides its view and false shows it.
     */
    private fun AdapterDelegateLayoutContainerViewHolder<SubscriptionPlanItem>.switchVisibility(
        upgradeGone: Boolean,
        downgradeGone: Boolean,
        isActiveGone: Boolean
    ) {
        btnUpgrade.setGone(upgradeGone)
        btnDowngrade.setGone(downgradeGone)
        tvActiveLabel.setGone(isActiveGone)
    }


    /**
     * The button text is the localized upgrade or downgrade prefix, a space, then the plan name.
     */
    private fun setChangeSubscriptionName(
        isUpgrade: Boolean,
        subscriptionName: String,
        context: Context
    ): String {
        return if (isUpgrade)
            context.getString(R.string.subscription_select_plan_get) + " " + subscriptionName
        else
            context.getString(R.string.subscription_select_plan_get_downgrade) + " " + subscriptionName
    }

    // A single day is shown as 24 hours
    private fun getCorrectDaysValue(daysCount: Int, context: Context): Int {
        return if (daysCount != 1) {
            daysCount
        } else {
            24
        }
    }

    private fun getCorrectDaysMeasure(daysCount: Int, context: Context): String {
        return if (daysCount != 1) {
            context.getString(R.string.subscriptions_days)
        } else {
            context.getString(R.string.subscriptions_hours)
        }
    }

    /**
     * Replaces the backing list reference and redraws all rows at once, with no per-item diffing
     * or change animations.
     */
    fun swapItems(it: List<SubscriptionsItem>) {
        items = it
        notifyDataSetChanged()
    }
}
