/*
 * Shows a bottom sheet for choosing a SourceTypeForced value, offering SD only when the device
 * firmware reports SD recording as available. The firmware, the starting value and the callback
 * all arrive through the constructor, so no setup call is needed before showing. onStart builds
 * one radio button per offered value, with the value's ordinal as its id, and puts a divider
 * between neighbouring buttons. The dismiss listener maps the checked id back through values() and
 * calls the callback only when the choice changed. The header's add button is hidden, so closing
 * the sheet is the only way to commit a choice.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatRadioButton

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.domain.models.camera.SourceTypeForced
import com.quatetro.domain.models.extra.DeviceFirmwareVersion
import com.quatetro.domain.models.extra.sdRecordAvailable
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.setPaddings

import kotlinx.android.synthetic.main.bottom_sheet_save_to_forced.*

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class CameraSaveForcedToDialog(
        context: Context,
        private val fw : DeviceFirmwareVersion,
        private var defaultState : SourceTypeForced,
        private var onDoneClick : (SourceTypeForced) -> Unit
) : BaseBottomSheet(context) {

    override val layoutId: Int get() = R.layout.bottom_sheet_save_to_forced

    override val peekHeight: Int get() = BottomSheetBehavior.PEEK_HEIGHT_AUTO

    override val parent: View get() = saveToContainer.parent as View

    override fun onStart() {
        super.onStart()

        getValues().forEachIndexed { i, forced ->

            rgState.addView(AppCompatRadioButton(context).apply {
                // Ids keep the full enum ordinal even when SD is skipped, so getState indexes
                // values() directly instead of the filtered list.
                id = forced.ordinal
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
                gravity = Gravity.CENTER_VERTICAL
                textColor = context.getColorCompat(R.color.grayish)
                // Only the button for the starting value is checked; if that value was filtered
                // out, the group starts with nothing selected.
                isChecked = (forced == defaultState)
                setPaddings(
                        24.dpToPx(),
                        16.dpToPx(),
                        32.dpToPx(),
                        16.dpToPx()
                )
                text = forced.convertToStr()
            })

            // Dividers go only between buttons: with SD filtered out the list has two entries,
            // lastIndex is 1, and a single divider is added after the first button.
            if(i != getValues().lastIndex)
                rgState.addView(View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            1.dpToPx()
                    ).apply {
                        marginStart = 72.dpToPx()
                    }
                    backgroundColor = context.getColorCompat(R.color.black_10)
                })
        }
    }

    /**
     * The when has no else branch, so it must name every constant and will not compile after a new
     * one is added until a label is given here.
     */
    private fun SourceTypeForced.convertToStr() =
        when (this) {
            SourceTypeForced.CLOUD -> context.getString(R.string.records_cloud_forced)
            SourceTypeForced.SD -> context.getString(R.string.records_sd_card_forced)
            SourceTypeForced.GALLERY -> context.getString(R.string.records_gallery_forced)
        }

    override fun initView() {
        super.initView()

        ivAdd.setInvisible(true)

        setOnDismissListener {
            // Covers the case where nothing is checked, such as an SD default on firmware without
            // SD support with no pick made; no callback fires then.
            if (rgState.checkedRadioButtonId == View.NO_ID) return@setOnDismissListener
            val state = getState(rgState.checkedRadioButtonId)
            if(state != defaultState) onDoneClick(state)
        }

        tvTitle.text = context.getString(R.string.records_save_to_forced_title)

    }

    private fun getState(selectedId: Int) = SourceTypeForced.values()[selectedId]

    /**
     * Keeps every value in enum order when SD recording is available, and every value except SD
     * otherwise.
     */
    private fun getValues() = SourceTypeForced.values().filter { fw.sdRecordAvailable() || it != SourceTypeForced.SD }

}
