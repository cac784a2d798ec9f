package com.quatetro.smarthome.ui.screen.subscriptionlist.models

/** Status of subscription relative to current user subscription */
enum class SubscriptionStatus {
    CURRENT,
    /**
     * UPGRADE and DOWNGRADE are relative to the CURRENT plan, not absolute tiers.
     */
    UPGRADE,
    DOWNGRADE,
}
