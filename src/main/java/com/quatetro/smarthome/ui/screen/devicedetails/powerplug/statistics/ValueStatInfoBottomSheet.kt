/*
 * Shows an information bottom sheet for one ValueStatisticType, filling the title, the average and
 * range legend labels and the explanation text from that type's string resources. The layout is
 * set in onCreate before any view lookups, and the inherited add icon is hidden.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.view.gone

class ValueStatInfoBottomSheet(context: Context, private val valueStatisticType: ValueStatisticType) :
    BaseBottomSheet(context) {

    /**
     * The sheet behaviour is attached to the parent of the root ConstraintLayout.
     */
    override val parent: View
        get() = findViewById<ConstraintLayout>(R.id.bottomSheetLayout).parent as View

    override val peekHeight: Int = BottomSheetBehavior.PEEK_HEIGHT_AUTO


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content must be set here, before the findViewById calls below.
        setContentView(layoutId)
        // These are resource-id overloads of setText, so the type's fields must be string
        // resources.
        findViewById<TextView>(R.id.tvTitle).setText(valueStatisticType.title)
        findViewById<TextView>(R.id.tvLegendAvg).setText(valueStatisticType.avgTitle)
        findViewById<TextView>(R.id.tvLegendRange).setText(valueStatisticType.rangeTitle)
        findViewById<TextView>(R.id.tvLegendInfo).setText(valueStatisticType.info)

        findViewById<ImageView>(R.id.ivAdd).gone()

    }

    override val layoutId: Int
        get() = R.layout.bottom_sheet_voltage_info
}
