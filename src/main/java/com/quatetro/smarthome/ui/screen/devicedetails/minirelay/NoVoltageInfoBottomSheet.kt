/*
 * Shows a bottom sheet explaining that a relay channel has no power. It reuses the climate info
 * layout, with its title and details text replaced and the add icon hidden.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.minirelay

import android.content.Context
import android.os.Bundle
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.view.gone
import kotlinx.android.synthetic.main.bottom_sheet_climate_info.*

class NoVoltageInfoBottomSheet(context: Context) : BaseBottomSheet(context) {

    // This resolves through bottomSheetLayout, so it works only after setContentView has run.
    override val parent: View
        get() = bottomSheetLayout.parent as View

    override val peekHeight = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before tvTitle, tvDetails and ivAdd are accessed, because
        // the synthetic lookups resolve inside it.
        setContentView(layoutId)
        tvTitle.text = context.getString(R.string.mini_relay_no_power)
        tvDetails.text = context.getString(R.string.mini_relay_no_power_info)
        ivAdd.gone()
    }

    override val layoutId: Int
        get() = R.layout.bottom_sheet_climate_info
}
