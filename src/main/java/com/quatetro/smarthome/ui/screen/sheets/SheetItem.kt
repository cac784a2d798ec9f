/*
 * Describes one bottom sheet list entry: its id, size type, icon or image, texts, badge count and
 * arm counts.
 */
package com.quatetro.smarthome.ui.screen.sheets

import androidx.annotation.DrawableRes

data class SheetItem(
        val id: String,
        val type: SheetItemType = SheetItemType.SMALL,
        @DrawableRes val icon: Int? = null,
        val title: String,
        val subTitle: String? = null,
        val imageUrl: String? = null,
        val badgeCount: Int = 0,
        val armableCount : Int? = null,
        val armedCount : Int? = null)
