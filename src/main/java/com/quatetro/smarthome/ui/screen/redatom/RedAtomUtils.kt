/*
 * Maps Mode and Wind values, including null, to drawable icons and localized strings, and gives
 * views a click listener that vibrates for 100 ms before running its callback.
 */
package com.quatetro.smarthome.ui.screen.redatom

import android.content.Context
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import com.quatetro.domain.usecase.redatom.Mode
import com.quatetro.domain.usecase.redatom.Wind
import com.quatetro.smarthome.R

// Cached on first use and shared by all views.
private var vibrator: Vibrator? = null
fun View.getVibrator(): Vibrator? {
    // If the service lookup returns null, the cache stays null and the lookup is tried again on
    // the next call.
    if (vibrator == null) {
        vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
    }
    return vibrator
}

fun View.setVibrationClickListener(listener: () -> Unit) {
    setOnClickListener {
        // With no vibrator available the vibration is skipped, but the listener still runs.
        getVibrator()?.vibrate(100)
        listener()
    }
}

/**
 * Null and any mode not listed get the dry icon.
 */
val Mode?.icon: Int
    get() = when (this) {
        Mode.COOL -> R.drawable.cold
        Mode.HEAT -> R.drawable.sun
        Mode.AUTO -> R.drawable.auto
        Mode.FAN -> R.drawable.fan
        else -> R.drawable.ic_dry
    }

/**
 * AUTO, null and any other value get the auto icon.
 */
val Wind?.icon: Int
    get() = when (this) {
        Wind.LOW -> R.drawable.volume_low
        Wind.MIDDLE -> R.drawable.volume_medium
        Wind.HIGH -> R.drawable.volume_high
        else -> R.drawable.volume_auto
    }

/**
 * HIGH, null and any value not listed get the high label.
 */
fun Wind?.getVolumeStr(context: Context) = when (this) {
    Wind.AUTO -> context.getString(R.string.redatom_auto)
    Wind.LOW -> context.getString(R.string.redatom_low)
    Wind.MIDDLE -> context.getString(R.string.redatom_medium)
    else -> context.getString(R.string.redatom_high)
}

/**
 * Matches the icon mapping: null and unlisted modes fall to the dry label.
 */
fun Mode?.getModeStr(context: Context) = when (this) {
    Mode.COOL -> context.getString(R.string.redatom_refrigeration)
    Mode.HEAT -> context.getString(R.string.redatom_heat)
    Mode.AUTO -> context.getString(R.string.redatom_auto)
    Mode.FAN -> context.getString(R.string.redatom_fan)
    else -> context.getString(R.string.redatom_dry)
}
