/*
 * Holds one setup callback that receives a delegate view holder and a content view to prepare.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder

class HolderManager(
    val init: (
        holder: AdapterDelegateLayoutContainerViewHolder<*>,
        contentView: View
    ) -> Unit
)
