/*
 * Supplies the factory reset manual pages to the pager: provideViewResId names the page layout and
 * bindView fills its image and two texts from the item at that position.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.vpadapter.BaseVPAdapter
import com.quatetro.smarthome.models.provision.FactoryResetManualPage

class FactoryResetManualPagesVPAdapter : BaseVPAdapter<FactoryResetManualPage>() {
    override fun provideViewResId() = R.layout.item_page_factory_reset_manual_page

    override fun bindView(pageView: View, position: Int) {
        val page = getItem(position)
        // The image is applied as a background resource, not as the ImageView's source drawable.
        pageView.findViewById<ImageView>(R.id.ivPageFactoryResetManual).setBackgroundResource(page.imageResId)
        pageView.findViewById<TextView>(R.id.tvPageFactoryResetManualTitle).setText(page.titleResId)
        pageView.findViewById<TextView>(R.id.tvPageFactoryResetManualDescription).setText(page.descriptionResId)
    }
}
