/*
 * Shows a bottom sheet with two radio buttons from the layout for choosing a SourceType,
 * preselects in onStart the value given to initValue, and on dismiss reports the checked choice
 * through the stored callback only when it differs from that value.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.view.View

import com.quatetro.domain.models.camera.SourceType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.setBackgroundTint

import kotlinx.android.synthetic.main.bottom_sheet_save_to.*

class CameraSaveToDialog(context: Context) : BaseBottomSheet(context) {

    private var defaultState : SourceType? = null
    private var onDoneClick : ((SourceType) -> Unit)? = null

    override val layoutId: Int get() = R.layout.bottom_sheet_save_to

    override val parent: View get() = saveToContainer.parent as View

    override fun onStart() {
        super.onStart()

        // Without an initValue call before start, nothing is preselected.
        defaultState?.let {
            when(it) {
                SourceType.CLOUD -> rgState.check(R.id.rbCloud)
                SourceType.SD -> rgState.check(R.id.rbSd)
            }
        }
    }

    override fun initView() {
        super.initView()

        ivAdd.setImageResource(R.drawable.ic_baseline_done_24px)
        ivAdd.setBackgroundTint(R.color.perl)
        // Dismissing here goes through the same listener as any other way of closing the sheet.
        ivAdd.setOnClickListener { dismiss() }

        setOnDismissListener {
            val state = getState(rgState.checkedRadioButtonId)
            if(state != defaultState) onDoneClick?.invoke(state)
        }

        tvTitle.text = context.getString(R.string.records_save_to)
    }

    // Any id other than the two buttons, including the group's no-selection id, maps to SD, so
    // closing with nothing checked after a CLOUD or null start reports SD.
    private fun getState(selectedId: Int) =
            when(selectedId){
                R.id.rbCloud -> SourceType.CLOUD
                R.id.rbSd -> SourceType.SD
                else -> SourceType.SD
            }

    fun initValue(state: SourceType, onDone: ((SourceType) -> Unit)? = null){
        defaultState = state
        onDoneClick = onDone
    }

}
