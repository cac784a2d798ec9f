/*
 * Shows a bottom sheet that lets the user pick one Resolution value and reports the pick when the
 * sheet closes. initValue stores the starting value and the callback, and must run before the
 * sheet starts for the preselection to use it. onStart builds one radio button and one divider per
 * enum constant, using each constant's ordinal as the button id, so getState can turn the checked
 * id straight back into a constant. initView makes the done button dismiss the sheet and makes the
 * dismiss listener compare the pick with the starting value.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatRadioButton

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.domain.models.video.Resolution
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.video.convertResolutionToStr
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setPaddings

import kotlinx.android.synthetic.main.bottom_sheet_resolutions.*

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class CameraResolutionDialog(context: Context) : BaseBottomSheet(context) {

    /**
     * Starting value set by initValue; while it is null, onStart preselects P480 and any pick
     * counts as a change on dismiss.
     */
    private var defaultState : Resolution? = null
    private var onDoneClick : ((Resolution) -> Unit)? = null

    override val layoutId: Int get() = R.layout.bottom_sheet_resolutions

    override val parent: View get() = resolutionsContainer.parent as View

    override fun onStart() {
        super.onStart()

        // Buttons and dividers alternate in the group, so each constant adds two children and the
        // last button is also followed by a divider.
        Resolution.values().forEach { resolution ->

            rgResolutions.addView(AppCompatRadioButton(context).apply {
                // The ordinal doubles as the view id, matching how getState indexes values() with
                // the checked id.
                id = resolution.ordinal
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = 16.dpToPx()
                }
                buttonTintList = ColorStateList(
                        arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(-android.R.attr.state_checked)),
                        intArrayOf(
                                context.getColorCompat(R.color.perl),
                                context.getColorCompat(R.color.black_54)
                        ))
                textSize = 16f
                textColor = context.getColorCompat(R.color.grayish)
                // Each newly added checked button takes the selection from the one before it, so
                // the explicit check after the loop decides what stays selected.
                isChecked = true
                gravity = Gravity.CENTER_VERTICAL
                setPaddings(
                        24.dpToPx(),
                        16.dpToPx(),
                        32.dpToPx(),
                        16.dpToPx()
                )
                text = resolution.convertResolutionToStr()
            })

            rgResolutions.addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1.dpToPx()
                ).apply {
                    marginStart = 72.dpToPx()
                }
                backgroundColor = context.getColorCompat(R.color.black_10)
            })
        }

        // Falls back to P480 when initValue was never called.
        rgResolutions.check((defaultState ?: Resolution.P480).ordinal)
    }

    override fun initView() {
        super.initView()

        ivAdd.setImageResource(R.drawable.ic_baseline_done_24px)
        ivAdd.setBackgroundTint(R.color.perl)
        ivAdd.setOnClickListener { dismiss() }

        setOnDismissListener {
            val state = getState(rgResolutions.checkedRadioButtonId)
            // Fires only on a real change: a P480 start kept as is gives no callback, while a null
            // start value always reports the pick.
            if(state != defaultState) onDoneClick?.invoke(state)
        }

        tvTitle.text = context.getString(R.string.devicedetails_settings_resolution)
    }

    override val peekHeight: Int get() = BottomSheetBehavior.PEEK_HEIGHT_AUTO

    /**
     * Maps a button id back to its constant by ordinal, matching the ids assigned in onStart.
     */
    private fun getState(selectedId: Int) = Resolution.values()[selectedId]

    fun initValue(state: Resolution, onDone: ((Resolution) -> Unit)? = null){
        defaultState = state
        onDoneClick = onDone
    }

}
