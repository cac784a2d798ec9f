/*
 * Shows a bottom sheet with one radio button for each entry of Router.SIREN_DURATIONS, and reports
 * the chosen duration when the sheet is dismissed. initValue stores the current duration and a
 * callback. It has to run before the sheet is shown, because onStart reads the duration to
 * preselect a button and the dismiss listener compares against it. Each button's id is its index
 * in the list, and the dismiss listener uses that id to map the checked button back to a duration.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatRadioButton
import com.quatetro.domain.appconfig.Router
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setPaddings

class SirenDurationDialog(context: Context) : BaseBottomSheet(context) {

    override val peekHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Stays null until initValue runs; onStart then falls back to 15 for the preselection.
     */
    private var duration: Int? = null
    private var onDoneClick: ((Int) -> Unit)? = null

    override val parent: View get() = findViewById<LinearLayout>(R.id.resolutionsContainer).parent as View

    override val layoutId: Int get() = R.layout.bottom_sheet_resolutions


    override fun onStart() {
        super.onStart()
        // Each entry adds a radio button and then a 1dp divider to the same RadioGroup, so the
        // group's children alternate between button and divider.
        Router.SIREN_DURATIONS.forEachIndexed { index, duration ->
            with(findViewById<RadioGroup>(R.id.rgResolutions)) {

                this.addView(AppCompatRadioButton(this@SirenDurationDialog.context).apply {
                    // The list index doubles as the view id, which lets the dismiss listener read
                    // the value back with getOrNull(checkedRadioButtonId).
                    id = index
                    layoutParams = ActionBar.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        marginStart = 16.dpToPx()
                    }

                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    )

                    val colors = intArrayOf(
                        context.getColorCompat(R.color.active_tint),
                        context.getColorCompat(R.color.black_54)
                    )

                    buttonTintList = ColorStateList(states, colors)
                    textSize = 16f
                    setTextColor(context.getColorCompat(R.color.grayish))
                    // Every new button is added already checked, so the group's selection keeps
                    // moving as buttons are added; check(index) below sets the final one.
                    isChecked = true
                    gravity = Gravity.CENTER_VERTICAL
                    setPaddings(24.dpToPx(), 16.dpToPx(), 32.dpToPx(), 16.dpToPx())
                    text = getDurationString(duration)
                })
            }
            with(findViewById<RadioGroup>(R.id.rgResolutions)) {
                this.addView(View(this@SirenDurationDialog.context).apply {
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 1.dpToPx()).apply {
                        marginStart = 72.dpToPx()
                    }
                    setBackgroundColor(context.getColorCompat(R.color.black_10))
                })
            }
        }
        findViewById<RadioGroup>(R.id.rgResolutions).apply {
            // A duration that is not in the list gives index -1, and check(-1) leaves no button
            // selected, so nothing is reported unless the user picks one.
            val index = Router.SIREN_DURATIONS.indexOf(this@SirenDurationDialog.duration ?: 15)
            check(index)
        }
    }

    /**
     * Turns a duration into its label. Values 0 to 59 give the number plus the seconds string, for
     * example 30 gives "30 " and that string. Exactly 60 gives "1 " plus the minutes string. Any
     * other value, negative or above 60, gives the off string.
     */
    private fun getDurationString(duration: Int): String {
        return if (duration in 0 until  60) {
            "$duration ${context.getString(R.string.router_siren_setting_duration_sec)}"
        } else if (duration == 60) {
            "1 ${context.getString(R.string.router_siren_setting_duration_min)}"
        } else {
            context.getString(R.string.router_siren_setting_duration_off)
        }
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.ivAdd).setImageResource(R.drawable.ic_baseline_done_24px)
        findViewById<ImageView>(R.id.ivAdd).setBackgroundTint(R.color.perl)
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            dismiss()
        }

        // Runs on every dismissal, not only after the done button, so closing the sheet any way
        // commits the selection. The callback fires only when a button is checked and its value
        // differs from the stored duration. With no selection the id is -1, getOrNull returns null
        // and no callback is made.
        setOnDismissListener {
            val value = Router.SIREN_DURATIONS.getOrNull(findViewById<RadioGroup>(R.id.rgResolutions).checkedRadioButtonId)
            if (value != duration && value != null) this@SirenDurationDialog.onDoneClick?.invoke(value)
        }

        findViewById<TextView>(R.id.tvTitle).apply {
            text = context.getString(R.string.router_siren_setting_duration_title)
        }
    }


    /**
     * Call before showing the sheet; the duration feeds both the preselection in onStart and the
     * change check on dismiss.
     */
    fun initValue(duration: Int, onDone: ((Int) -> Unit)? = null) {
        this.duration = duration
        this.onDoneClick = onDone
    }
}
