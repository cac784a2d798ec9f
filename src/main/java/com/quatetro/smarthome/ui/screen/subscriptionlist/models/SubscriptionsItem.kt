package com.quatetro.smarthome.ui.screen.subscriptionlist.models

/** Base item type for mixed list */
interface SubscriptionsItem
