/*
 * Parcelable pairing of a clickable text string resource with the result actions it triggers.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TextLinkAction(
    @StringRes val clickableTextRes: Int,
    val resultActions: List<ResultAction>
) : Parcelable
