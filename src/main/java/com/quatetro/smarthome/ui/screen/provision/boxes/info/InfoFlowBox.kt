/*
 * Defines a provisioning step that shows a static info screen. It supplies the toolbar title and
 * builds an InfoFlowFragment, storing the optional InfoFlowBoxConfig in the fragment's arguments
 * so the fragment can read it back through getConfig. The nested config is written into that
 * Bundle field by field as a Parcelable.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.info

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.FlowBox
import com.quatetro.smarthome.ui.screen.provision.ToolbarConfig

class InfoFlowBox(private val initialConfiguration: InfoFlowBoxConfig?) : FlowBox {

    override fun getToolbarConfig(context: Context, args: Bundle?): ToolbarConfig =
        ToolbarConfig(
            context.resources.getString(
                R.string.sensorssearch_title,
            ),
        )

    /**
     * The config is stored only when the caller passes a non-null Bundle. With null args the
     * fragment gets null arguments and keeps its layout defaults. The caller's own Bundle is
     * modified and becomes the arguments, and its key must match KEY_CONFIG in InfoFlowBoxKt.
     */
    override fun getFlowFragment(args: Bundle?): Fragment =
        InfoFlowFragment().apply {
            args?.apply {
                initialConfiguration?.apply {
                    putParcelable("info_flow_box_config", initialConfiguration)
                }
            }
            arguments = args
        }

    override fun backNavigation(currentFragment: Fragment): Boolean = false

    /**
     * Holds resource ids for the title, image and message, plus margins for the image view that
     * default to 0.
     */
    data class InfoFlowBoxConfig(
        val title: Int,
        val image: Int,
        val message: Int,
        val marginTop: Int = 0,
        val marginBottom: Int = 0,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the read order in createFromParcel; reordering either side
         * silently swaps fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(title)
            parcel.writeInt(image)
            parcel.writeInt(message)
            parcel.writeInt(marginTop)
            parcel.writeInt(marginBottom)
        }

        companion object CREATOR : Parcelable.Creator<InfoFlowBoxConfig> {
            override fun createFromParcel(parcel: Parcel): InfoFlowBoxConfig {
                return InfoFlowBoxConfig(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<InfoFlowBoxConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
