/*
 * Shows a full-height bottom sheet that loads its own climate-info layout in onCreate, sets the
 * title to the climate-control string and hides the add icon.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.heater

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.view.gone
import kotlinx.android.synthetic.main.bottom_sheet_climate_info.*

class ClimateInfoBottomSheet(context: Context) : BaseBottomSheet(context) {

    override val peekHeight = ViewGroup.LayoutParams.MATCH_PARENT

    override val layoutId get() = R.layout.bottom_sheet_climate_info

    override val parent get() = findViewById<LinearLayout>(R.id.bottomSheetLayout).parent as View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set right after super.onCreate so that the synthetic tvTitle and ivAdd
        // lookups below find views in this layout.
        setContentView(layoutId)
        tvTitle.text = context.getString(R.string.heater_climate_control)
        ivAdd.gone()
    }

}
