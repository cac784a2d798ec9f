/*
 * Bottom sheet that lists a set of video durations as radio buttons and reports a newly picked one
 * when it closes. The buttons are built in onStart from availableDurations, each using its
 * duration's ordinal as its view id, and the group is then set to defaultState. On dismissal,
 * getState turns the checked id back into a duration by indexing VideoDuration.values(), and
 * onDoneClick fires only when that duration differs from defaultState. The done icon is hidden, so
 * the change is reported by whatever closes the sheet.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.quatetro.domain.models.video.VideoDuration
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.video.convertLengthToString
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setPaddings
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class VideoDurationDialog(
    context: Context,
    private var onDoneClick: (VideoDuration) -> Unit,
    private var defaultState: VideoDuration,
    private var availableDurations: List<VideoDuration> = emptyList()
) : BaseBottomSheet(context) {

    override val parent: View get() = findViewById<LinearLayout>(R.id.llContainer).parent as View

    /**
     * Returns the MATCH_PARENT layout constant as the peek height that the base sheet asks for.
     */
    override val peekHeight: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onStart() {
        super.onStart()

        availableDurations.forEachIndexed { i, duration ->
            with(findViewById<RadioGroup>(R.id.rgState)) {
                addView(
                    AppCompatRadioButton(this@VideoDurationDialog.context).apply {
                        // Using the ordinal as the id is what lets getState and the check call
                        // below map between buttons and durations.
                        id = duration.ordinal
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { marginStart = 16.dpToPx() }

                        // State sets are matched in order: checked buttons get perl, and the
                        // negated attribute matches every unchecked button and gives it black_54.
                        buttonTintList = ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(-android.R.attr.state_checked)
                            ),
                            intArrayOf(
                                context.getColorCompat(R.color.perl),
                                context.getColorCompat(R.color.black_54)
                            )
                        )

                        textSize = 16f
                        textColor = context.getColorCompat(R.color.grayish)
                        isChecked = true
                        gravity = Gravity.CENTER_VERTICAL
                        setPaddings(24.dpToPx(), 16.dpToPx(), 32.dpToPx(), 16.dpToPx())
                        text = duration.convertLengthToString(this.context)
                    }
                )

                // Dividers go only between buttons. With three durations, two dividers follow
                // indexes 0 and 1, and none follows the last.
                if (i != availableDurations.lastIndex)
                    addView(View(this@VideoDurationDialog.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1.dpToPx()
                        ).apply { marginStart = 72.dpToPx() }
                        backgroundColor = context.getColorCompat(R.color.black_10)
                    })
            }
        }
        // Selects the button whose id equals the default's ordinal, replacing whichever button the
        // group held as checked after the buttons were added.
        findViewById<RadioGroup>(R.id.rgState).check(defaultState.ordinal)
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.ivAdd).setGone(true)
        // Fires on any dismissal and reads the selection from the group at that moment.
        setOnDismissListener {
            val state = getState(findViewById<RadioGroup>(R.id.rgState).checkedRadioButtonId)
            if (state != defaultState)
                onDoneClick.invoke(state)
        }
        findViewById<TextView>(R.id.tvTitle).apply {
            text = context.getString(R.string.records_forced_video_duration_title)
        }
    }

    override val layoutId: Int get() = R.layout.bottom_sheet_forced_video_duration

    // Radio button ids are the ordinals of their durations
    private fun getState(id: Int) = VideoDuration.values()[id]

}
