/*
 * One plan entry of the mixed subscriptions list, with identifiers, price and currency, status
 * against the user's plan, three day counts and a popularity flag.
 */
package com.quatetro.smarthome.ui.screen.subscriptionlist.models

data class SubscriptionPlanItem(
    val id: String,
    val productId: String,
    val name: String,
    val price: Double,
    val currency: String,
    val status: SubscriptionStatus,
    val historyDays: Int,
    val statisticsDays: Int,
    val videoDays: Int,
    val isPopular: Boolean,
) : SubscriptionsItem
