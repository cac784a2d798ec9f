/*
 * Shows the configured info steps as pages and hands control to the flow when Next is pressed. The
 * step list is read from the arguments in onCreate, before any view exists. The adapter is
 * attached only once the view is created, and the same arguments are then passed on to moveNext.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.multipleinfo

import android.os.Bundle
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseFragment
import com.quatetro.smarthome.ui.screen.provision.flowActionListener
import kotlinx.android.synthetic.main.fragment_mutliple_info.view.*

class MultipleInfoFragment : BaseFragment() {

    val adapter = StepsAdapter()

    override fun provideLayoutResId(): Int = R.layout.fragment_mutliple_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws with "config wasn't set" if the arguments or the array are missing; an element
        // that isn't a StepConfig fails the cast instead.
        adapter.updateItems(
            requireNotNull(
                arguments
                    ?.getParcelableArray(KEY_MULTIPLE_INFO_CONFIG)
                    ?.map { it as MultipleInfoFlowBox.StepConfig }
                    ?.toList()
            ) { "config wasn't set" }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().vpInfoSteps.adapter = adapter
        requireView().btnNext.setOnClickListener {
            flowActionListener.moveNext(this, arguments)
        }
    }
}
