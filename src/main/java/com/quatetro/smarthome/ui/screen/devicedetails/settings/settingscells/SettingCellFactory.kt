/*
 * Builds the SettingsCell view used by each setting cell item. It turns resource ids for the title
 * and icons into a full-width row with a white background and attaches the click handlers.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.utils.getColorCompat

fun createSettingCell(
    context: Context,
    @StringRes cellTitle: Int,
    cellValue: String? = null,
    @DrawableRes cellIconRes: Int,
    @DrawableRes cellWarningIconRes: Int = 0,
    cellType: SettingsCell.Type = SettingsCell.Type.CHANGEABLE,
    onClick: (View) -> Unit,
    onInfoClick: ((View) -> Unit)? = null
): SettingsCell {
    return SettingsCell(context).apply {
        // Width matches the parent and height wraps the content, so the row spans its container.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        title = context.getString(cellTitle)
        iconRes = cellIconRes
        // cellWarningIconRes defaults to 0 when the caller gives no warning icon.
        warningIconRes = cellWarningIconRes
        value = cellValue ?: ""
        type = cellType
        // The info button is shown only when an info handler is supplied
        info = onInfoClick != null
        setBackgroundColor(context.getColorCompat(R.color.white))
        // Every click on the row passes the clicked view to onClick.
        setOnClickListener { onClick(it) }
        setInfoClickListener(onInfoClick)
    }
}
