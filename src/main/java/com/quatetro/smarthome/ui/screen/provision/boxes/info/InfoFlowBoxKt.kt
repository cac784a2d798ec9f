/*
 * Reads back the config stored by InfoFlowBox, or null when it is absent or of another type.
 */
@file:JvmName("InfoFlowBoxKt")

package com.quatetro.smarthome.ui.screen.provision.boxes.info

import android.os.Parcelable

private const val KEY_CONFIG = "info_flow_box_config"

fun InfoFlowFragment.getConfig(): InfoFlowBox.InfoFlowBoxConfig? =
    arguments?.getParcelable<Parcelable>(KEY_CONFIG) as? InfoFlowBox.InfoFlowBoxConfig
