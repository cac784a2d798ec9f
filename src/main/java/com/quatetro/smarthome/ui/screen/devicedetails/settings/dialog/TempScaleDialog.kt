/*
 * Bottom sheet that lets the user pick Celsius or Fahrenheit and reports the choice when it
 * closes. initValue stores the starting scale and a callback, and has to run before the sheet
 * starts so that onStart can preselect the matching radio button. The done icon only dismisses the
 * sheet. The dismiss listener then maps the checked button back to a scale and calls the callback
 * only when that scale differs from the starting one.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.setBackgroundTint

class TempScaleDialog(
    context: Context
) : BaseBottomSheet(context) {

    private var defaultState: TempScale? = null
    private var onDoneClick: ((TempScale) -> Unit)? = null

    override val parent: View get() = findViewById<LinearLayout>(R.id.saveToContainer).parent as View

    override fun onStart() {
        super.onStart()
        defaultState?.let {
            when (it) {
                TempScale.Celsius -> findViewById<RadioGroup>(R.id.rgState).check(R.id.rbCel)
                TempScale.Fahrenheit -> findViewById<RadioGroup>(R.id.rgState).check(R.id.rbFarh)
            }
        }
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.ivAdd).setImageResource(R.drawable.ic_baseline_done_24px)
        findViewById<ImageView>(R.id.ivAdd).setBackgroundTint(R.color.perl)
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener { dismiss() }
        // Runs on every dismissal, not only on the done icon, so closing the sheet any other way
        // also reports a changed scale; with no starting scale set, any choice counts as changed.
        setOnDismissListener {
            val state = getState(findViewById<RadioGroup>(R.id.rgState).checkedRadioButtonId)
            if (state != defaultState)
                onDoneClick?.invoke(state)
        }
        findViewById<TextView>(R.id.tvTitle).apply {
            text = context.getString(R.string.heater_scale)
        }
    }

    /**
     * Any id other than the two buttons, including -1 when nothing is checked, falls back to
     * Celsius.
     */
    private fun getState(id: Int) = when(id) {
        R.id.rbCel -> TempScale.Celsius
        R.id.rbFarh -> TempScale.Fahrenheit
        else -> TempScale.Celsius
    }

    fun initValue(state: TempScale, onDone: ((TempScale) -> Unit)? = null) {
        this.onDoneClick = onDone
        this.defaultState = state
    }

    override val layoutId: Int get() = R.layout.bottom_sheet_temp_scale

}
