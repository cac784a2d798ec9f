/*
 * Header entry of the mixed subscriptions list, carrying two plan names and three day counts.
 */
package com.quatetro.smarthome.ui.screen.subscriptionlist.models

data class SubscriptionHeaderItem(
    val maxPlanName: String,
    val preMaxPlanName: String,
    val historyDays: Int,
    val videoDays: Int,
    val statisticsDays: Int,
) : SubscriptionsItem
