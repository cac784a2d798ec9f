/*
 * Binds each StepConfig to one page inflated from item_info_card, setting its tvTitle and
 * tvDescription views from the step's string resources. The items come from BaseVPAdapter, which
 * MultipleInfoFragment fills through updateItems.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.multipleinfo

import android.view.View
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.vpadapter.BaseVPAdapter
import com.quatetro.smarthome.ui.screen.provision.boxes.multipleinfo.MultipleInfoFlowBox.StepConfig
import org.jetbrains.anko.textResource

class StepsAdapter : BaseVPAdapter<StepConfig>() {

    override fun provideViewResId(): Int = R.layout.item_info_card

    override fun bindView(pageView: View, position: Int) {
        pageView.findViewById<TextView>(R.id.tvTitle).textResource = getItem(position).title
        pageView.findViewById<TextView>(R.id.tvDescription).textResource =
            getItem(position).description
    }
}
