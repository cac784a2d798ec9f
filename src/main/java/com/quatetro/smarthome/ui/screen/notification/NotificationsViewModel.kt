package com.quatetro.smarthome.ui.screen.notification

private const val DEFAULT_ITEM_COUNT = 50
