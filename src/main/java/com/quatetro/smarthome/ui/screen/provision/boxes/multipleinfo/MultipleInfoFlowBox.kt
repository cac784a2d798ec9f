/*
 * Supplies a provisioning flow step that shows a fixed set of title and description pages.
 * getFlowFragment stores the configured StepConfig array in the fragment's arguments under
 * KEY_MULTIPLE_INFO_CONFIG, and MultipleInfoFragment reads it back from there.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.multipleinfo

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.quatetro.smarthome.ui.screen.provision.FlowBox
import com.quatetro.smarthome.ui.screen.provision.ToolbarConfig
import com.quatetro.smarthome.utils.update
import kotlinx.android.parcel.Parcelize

/**
 * MultipleInfoFragment looks the array up by this same key, so the two must stay in step.
 */
const val KEY_MULTIPLE_INFO_CONFIG = "multiple_info_config"

class MultipleInfoFlowBox(
    private val config: Array<StepConfig>
) : FlowBox {

    override fun getToolbarConfig(context: Context, args: Bundle?): ToolbarConfig {
        return ToolbarConfig("Connection instructions")
    }

    @Parcelize
    data class StepConfig(@StringRes val title: Int, @StringRes val description: Int) : Parcelable

    override fun getFlowFragment(args: Bundle?): Fragment {
        return MultipleInfoFragment().apply {
            arguments = args.update(
                KEY_MULTIPLE_INFO_CONFIG to config
            )
        }
    }

    /**
     * Always reports false for whichever fragment is shown.
     */
    override fun backNavigation(currentFragment: Fragment): Boolean = false
}
