/*
 * A bottom sheet for choosing a power plug's default state: on, off, or last (PREVIOUS). A caller
 * sets the current state and a result handler through initValue before showing the sheet. onStart
 * then checks the matching radio button. The choice is reported from the dismiss listener rather
 * than from a button, and only when it differs from the state passed in.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.view.View
import com.quatetro.domain.usecase.powerplug.PowerPlugData
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone
import kotlinx.android.synthetic.main.bottom_sheet_power_plug_state.*

class PowerPlugDefaultStateDialog(
    context: Context,
    val zwave : Boolean
) : BaseBottomSheet(context) {
    // Null until initValue runs; onStart then checks rbLast, and any choice counts as a change on
    // dismiss.
    private var defaultState: PowerPlugData.DefaultState? = null
    private var onDoneClick: ((PowerPlugData.DefaultState) -> Unit)? = null

    override val layoutId: Int get() = R.layout.bottom_sheet_power_plug_state

    override val parent: View get() {
        val parent = llPowerPlugBottomContainer.parent
        return parent as View
    }

    override val peekHeight: Int get() = 400.dpToPx()
    override fun onStart() {
        super.onStart()
        when (defaultState) {
            PowerPlugData.DefaultState.ON -> rgState.check(R.id.rbOn)
            PowerPlugData.DefaultState.OFF -> rgState.check(R.id.rbOff)
            else -> {
                rgState.check(R.id.rbLast)
            }
        }
    }

    override fun initView() {
        super.initView()
        // The On option's visibility depends on zwave.
        rbOn.setGone(zwave)
        ivAdd.setImageResource(R.drawable.ic_baseline_done_24px)
        ivAdd.setBackgroundTint(R.color.perl)
        // The done icon only closes the sheet; because the result is sent from the dismiss
        // listener, any other way of closing the sheet reports the choice too.
        ivAdd.setOnClickListener {
            dismiss()
        }
        // The chosen state is reported when the sheet closes, only if it changed
        setOnDismissListener {
            val state = getState(rgState.checkedRadioButtonId)
            if (state != defaultState) {
                onDoneClick?.invoke(state)
            }
        }
        tvTitle.text = context.getString(R.string.powerplug_dialog_title_state)
    }

    // Any id other than rbOn or rbOff, including -1 when nothing is checked, maps to PREVIOUS.
    private fun getState(selectedId: Int): PowerPlugData.DefaultState {
        return when (selectedId) {
            R.id.rbOn -> PowerPlugData.DefaultState.ON
            R.id.rbOff -> PowerPlugData.DefaultState.OFF
            else -> PowerPlugData.DefaultState.PREVIOUS
        }
    }

    // Must be called before the sheet starts, since onStart reads defaultState to pick the initial
    // radio button.
    fun initValue(
        state: PowerPlugData.DefaultState,
        onDone: ((PowerPlugData.DefaultState) -> Unit)? = null
    ) {
        this.defaultState = state
        this.onDoneClick = onDone
    }
}
