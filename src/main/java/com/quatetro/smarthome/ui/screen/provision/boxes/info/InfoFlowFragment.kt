/*
 * Shows the info step screen, taking its text and image from the optional config in the fragment
 * arguments. The Next button passes those same arguments to the flow listener to advance, so later
 * steps still receive the config.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.info

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseFragment
import com.quatetro.smarthome.ui.screen.provision.flowActionListener

class InfoFlowFragment : BaseFragment() {

    override fun provideLayoutResId(): Int = R.layout.fragment_info_flow_box

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener {
            flowActionListener.moveNext(this, arguments)
        }

        // Without a config, the layout's own title, text and image stay as they are. Margins are
        // assigned as pixel values, and the cast requires the image's parent to supply margin
        // layout params.
        getConfig()?.also { config ->
            requireView().findViewById<TextView>(R.id.tvTitle).setText(config.title)
            requireView().findViewById<TextView>(R.id.tvInstruction).setText(config.message)
            requireView().findViewById<AppCompatImageView>(R.id.ivInstruction)
                .setImageResource(config.image)

            requireView().findViewById<AppCompatImageView>(R.id.ivInstruction).apply {
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = config.marginTop
                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = config.marginBottom
            }
        }
    }
}
